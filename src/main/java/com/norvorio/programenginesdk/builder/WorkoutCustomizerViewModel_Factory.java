/*
 * Creates WorkoutCustomizerViewModel with a SmartBuilderRepository that is resolved from its
 * provider on every get call. No member injection follows construction, so the constructor
 * argument is the only dependency set here.
 */
package com.norvorio.programenginesdk.builder;

import com.norvorio.programenginesdk.data.repository.SmartBuilderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutCustomizerViewModel_Factory implements Factory<WorkoutCustomizerViewModel> {
  private final Provider<SmartBuilderRepository> builderRepositoryProvider;

  public WorkoutCustomizerViewModel_Factory(
      Provider<SmartBuilderRepository> builderRepositoryProvider) {
    this.builderRepositoryProvider = builderRepositoryProvider;
  }

  @Override
  public WorkoutCustomizerViewModel get() {
    return newInstance(builderRepositoryProvider.get());
  }

  /**
   * Stores the provider without resolving it; the repository is fetched only when get runs.
   */
  public static WorkoutCustomizerViewModel_Factory create(
      Provider<SmartBuilderRepository> builderRepositoryProvider) {
    return new WorkoutCustomizerViewModel_Factory(builderRepositoryProvider);
  }

  public static WorkoutCustomizerViewModel newInstance(SmartBuilderRepository builderRepository) {
    return new WorkoutCustomizerViewModel(builderRepository);
  }
}
