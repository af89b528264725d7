/*
 * Creates ErrorLogRepository objects for Dagger, each wrapping the ErrorLogRemoteDataSource that
 * the stored provider returns when get() runs.
 */
package com.norvorio.programenginesdk.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorLogRepository_Factory implements Factory<ErrorLogRepository> {
  private final Provider<ErrorLogRemoteDataSource> dsProvider;

  public ErrorLogRepository_Factory(Provider<ErrorLogRemoteDataSource> dsProvider) {
    this.dsProvider = dsProvider;
  }

  /**
   * Resolving the provider here rather than in the constructor defers obtaining the data source
   * until a repository is actually requested.
   */
  @Override
  public ErrorLogRepository get() {
    return newInstance(dsProvider.get());
  }

  public static ErrorLogRepository_Factory create(
      Provider<ErrorLogRemoteDataSource> dsProvider) {
    return new ErrorLogRepository_Factory(dsProvider);
  }

  public static ErrorLogRepository newInstance(ErrorLogRemoteDataSource ds) {
    return new ErrorLogRepository(ds);
  }
}
