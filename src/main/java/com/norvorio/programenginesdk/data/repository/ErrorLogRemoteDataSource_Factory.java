/*
 * Builds ErrorLogRemoteDataSource objects for Dagger; get() takes an ErrorLogService from its
 * provider and passes it to newInstance, so each call creates a fresh data source.
 */
package com.norvorio.programenginesdk.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorLogRemoteDataSource_Factory implements Factory<ErrorLogRemoteDataSource> {
  private final Provider<ErrorLogService> serviceProvider;

  public ErrorLogRemoteDataSource_Factory(Provider<ErrorLogService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ErrorLogRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static ErrorLogRemoteDataSource_Factory create(
      Provider<ErrorLogService> serviceProvider) {
    return new ErrorLogRemoteDataSource_Factory(serviceProvider);
  }

  /**
   * Same constructor call that get() uses, exposed for callers that hold a service directly.
   */
  public static ErrorLogRemoteDataSource newInstance(ErrorLogService service) {
    return new ErrorLogRemoteDataSource(service);
  }
}
