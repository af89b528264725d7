/*
 * Creates PlanPublicRepository objects for Dagger from the PlanRemoteDataSource its provider
 * returns on each get() call.
 */
package com.norvorio.programenginesdk.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanPublicRepository_Factory implements Factory<PlanPublicRepository> {
  private final Provider<PlanRemoteDataSource> dsProvider;

  /**
   * Unlike AllTasksRepository and PlanRepository, which share this data source type, this
   * repository takes no mapper.
   */
  public PlanPublicRepository_Factory(Provider<PlanRemoteDataSource> dsProvider) {
    this.dsProvider = dsProvider;
  }

  @Override
  public PlanPublicRepository get() {
    return newInstance(dsProvider.get());
  }

  public static PlanPublicRepository_Factory create(Provider<PlanRemoteDataSource> dsProvider) {
    return new PlanPublicRepository_Factory(dsProvider);
  }

  public static PlanPublicRepository newInstance(PlanRemoteDataSource ds) {
    return new PlanPublicRepository(ds);
  }
}
