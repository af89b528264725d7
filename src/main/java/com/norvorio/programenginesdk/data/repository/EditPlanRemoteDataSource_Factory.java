/*
 * Builds EditPlanRemoteDataSource objects for Dagger; get() pulls an EditPlanService from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.norvorio.programenginesdk.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPlanRemoteDataSource_Factory implements Factory<EditPlanRemoteDataSource> {
  private final Provider<EditPlanService> serviceProvider;

  public EditPlanRemoteDataSource_Factory(Provider<EditPlanService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Each call constructs a new data source and requests the service from the provider again.
   */
  @Override
  public EditPlanRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static EditPlanRemoteDataSource_Factory create(
      Provider<EditPlanService> serviceProvider) {
    return new EditPlanRemoteDataSource_Factory(serviceProvider);
  }

  public static EditPlanRemoteDataSource newInstance(EditPlanService service) {
    return new EditPlanRemoteDataSource(service);
  }
}
