/*
 * Creates EditPlanPublicRepository objects for Dagger, each built around an EditPlanRepository
 * fetched from the stored provider at the moment get() is called, so the inner repository is
 * resolved lazily rather than when the factory is made.
 */
package com.norvorio.programenginesdk.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPlanPublicRepository_Factory implements Factory<EditPlanPublicRepository> {
  private final Provider<EditPlanRepository> repositoryProvider;

  public EditPlanPublicRepository_Factory(Provider<EditPlanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditPlanPublicRepository get() {
    return newInstance(repositoryProvider.get());
  }

  public static EditPlanPublicRepository_Factory create(
      Provider<EditPlanRepository> repositoryProvider) {
    return new EditPlanPublicRepository_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that get() shares; no provider is involved.
   */
  public static EditPlanPublicRepository newInstance(EditPlanRepository repository) {
    return new EditPlanPublicRepository(repository);
  }
}
