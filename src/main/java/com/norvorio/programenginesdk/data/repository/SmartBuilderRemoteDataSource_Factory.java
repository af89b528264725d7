/*
 * Builds SmartBuilderRemoteDataSource objects for Dagger; get() fetches a SmartBuilderService from
 * its provider and passes it to newInstance, creating a new data source per call.
 */
package com.norvorio.programenginesdk.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartBuilderRemoteDataSource_Factory implements Factory<SmartBuilderRemoteDataSource> {
  private final Provider<SmartBuilderService> serviceProvider;

  /**
   * Only stores the provider; the service is not requested until get() runs, so building this
   * factory triggers no service creation.
   */
  public SmartBuilderRemoteDataSource_Factory(Provider<SmartBuilderService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SmartBuilderRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static SmartBuilderRemoteDataSource_Factory create(
      Provider<SmartBuilderService> serviceProvider) {
    return new SmartBuilderRemoteDataSource_Factory(serviceProvider);
  }

  public static SmartBuilderRemoteDataSource newInstance(SmartBuilderService service) {
    return new SmartBuilderRemoteDataSource(service);
  }
}
