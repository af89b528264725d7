/*
 * Assembles EditPlanRepository objects for Dagger from a remote data source and a mapper that
 * converts an EditPlanResponse into a list of EditPlan. Both providers are stored by the
 * constructor and only resolved inside get(), which forwards them to newInstance.
 */
package com.norvorio.programenginesdk.data.repository;

import com.norvorio.programenginesdk.data.mapper.Mapper;
import com.norvorio.programenginesdk.data.model.local.EditPlan;
import com.norvorio.programenginesdk.data.model.remote.EditPlanResponse;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class EditPlanRepository_Factory implements Factory<EditPlanRepository> {
  private final Provider<EditPlanRemoteDataSource> remoteDataSourceProvider;

  /**
   * The mapper's generic types must match the repository constructor exactly: EditPlanResponse in,
   * a List of EditPlan out.
   */
  private final Provider<Mapper<EditPlanResponse, List<EditPlan>>> mapperProvider;

  public EditPlanRepository_Factory(Provider<EditPlanRemoteDataSource> remoteDataSourceProvider,
      Provider<Mapper<EditPlanResponse, List<EditPlan>>> mapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public EditPlanRepository get() {
    // The data source is requested before the mapper because Java evaluates arguments left to
    // right.
    return newInstance(remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static EditPlanRepository_Factory create(
      Provider<EditPlanRemoteDataSource> remoteDataSourceProvider,
      Provider<Mapper<EditPlanResponse, List<EditPlan>>> mapperProvider) {
    return new EditPlanRepository_Factory(remoteDataSourceProvider, mapperProvider);
  }

  public static EditPlanRepository newInstance(EditPlanRemoteDataSource remoteDataSource,
      Mapper<EditPlanResponse, List<EditPlan>> mapper) {
    return new EditPlanRepository(remoteDataSource, mapper);
  }
}
