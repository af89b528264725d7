/*
 * Assembles PlanRepository objects for Dagger from a PlanRemoteDataSource and a mapper whose input
 * and output are both PlanResponse. The constructor only stores the two providers; get() resolves
 * them, data source first, and passes them to newInstance.
 */
package com.norvorio.programenginesdk.data.repository;

import com.norvorio.programenginesdk.data.mapper.Mapper;
import com.norvorio.programenginesdk.data.model.remote.PlanResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanRepository_Factory implements Factory<PlanRepository> {
  private final Provider<PlanRemoteDataSource> dsProvider;

  /**
   * The mapper keeps the PlanResponse type on both sides, so it turns one response into another
   * rather than into local models.
   */
  private final Provider<Mapper<PlanResponse, PlanResponse>> planMapperProvider;

  public PlanRepository_Factory(Provider<PlanRemoteDataSource> dsProvider,
      Provider<Mapper<PlanResponse, PlanResponse>> planMapperProvider) {
    this.dsProvider = dsProvider;
    this.planMapperProvider = planMapperProvider;
  }

  @Override
  public PlanRepository get() {
    return newInstance(dsProvider.get(), planMapperProvider.get());
  }

  public static PlanRepository_Factory create(Provider<PlanRemoteDataSource> dsProvider,
      Provider<Mapper<PlanResponse, PlanResponse>> planMapperProvider) {
    return new PlanRepository_Factory(dsProvider, planMapperProvider);
  }

  public static PlanRepository newInstance(PlanRemoteDataSource ds,
      Mapper<PlanResponse, PlanResponse> planMapper) {
    return new PlanRepository(ds, planMapper);
  }
}
