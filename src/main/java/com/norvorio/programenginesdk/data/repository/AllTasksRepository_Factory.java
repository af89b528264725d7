/*
 * Builds AllTasksRepository objects for Dagger from two providers: the plan remote data source and
 * a mapper that turns a PlanResponse into a list of Program. get() resolves both providers on
 * every call and hands the results to newInstance, so each call yields a new repository.
 */
package com.norvorio.programenginesdk.data.repository;

import com.norvorio.programenginesdk.data.mapper.Mapper;
import com.norvorio.programenginesdk.data.model.local.Program;
import com.norvorio.programenginesdk.data.model.remote.PlanResponse;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class AllTasksRepository_Factory implements Factory<AllTasksRepository> {
  private final Provider<PlanRemoteDataSource> dsProvider;

  private final Provider<Mapper<PlanResponse, List<Program>>> planProgramsMapperProvider;

  public AllTasksRepository_Factory(Provider<PlanRemoteDataSource> dsProvider,
      Provider<Mapper<PlanResponse, List<Program>>> planProgramsMapperProvider) {
    this.dsProvider = dsProvider;
    this.planProgramsMapperProvider = planProgramsMapperProvider;
  }

  @Override
  public AllTasksRepository get() {
    // Java evaluates arguments left to right, so the data source is requested before the mapper,
    // and a failure in the first stops the call before the mapper is touched.
    return newInstance(dsProvider.get(), planProgramsMapperProvider.get());
  }

  public static AllTasksRepository_Factory create(
      Provider<PlanRemoteDataSource> dsProvider,
      Provider<Mapper<PlanResponse, List<Program>>> planProgramsMapperProvider) {
    return new AllTasksRepository_Factory(dsProvider, planProgramsMapperProvider);
  }

  public static AllTasksRepository newInstance(PlanRemoteDataSource ds,
      Mapper<PlanResponse, List<Program>> planProgramsMapper) {
    return new AllTasksRepository(ds, planProgramsMapper);
  }
}
