/*
 * Builds PlanRemoteDataSource objects for Dagger; get() requests a PlanService from its provider
 * and passes it to newInstance, so each call yields a new data source.
 */
package com.norvorio.programenginesdk.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanRemoteDataSource_Factory implements Factory<PlanRemoteDataSource> {
  private final Provider<PlanService> serviceProvider;

  public PlanRemoteDataSource_Factory(Provider<PlanService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlanRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static PlanRemoteDataSource_Factory create(Provider<PlanService> serviceProvider) {
    return new PlanRemoteDataSource_Factory(serviceProvider);
  }

  /**
   * Constructs the data source straight from a service, bypassing the provider; get() delegates
   * here.
   */
  public static PlanRemoteDataSource newInstance(PlanService service) {
    return new PlanRemoteDataSource(service);
  }
}
