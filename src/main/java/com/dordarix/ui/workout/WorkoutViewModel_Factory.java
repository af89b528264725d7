/*
 * Supplies WorkoutViewModel instances to Dagger. Each get() call resolves a WorkoutRepository and
 * a SavedStateHandle from the two stored providers and passes them to the constructor through
 * newInstance. The create method only wraps the providers and does not resolve either of them.
 */
package com.dordarix.ui.workout;

import androidx.lifecycle.SavedStateHandle;

import com.dordarix.data.repository.WorkoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutViewModel_Factory implements Factory<WorkoutViewModel> {
  private final Provider<WorkoutRepository> repoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WorkoutViewModel_Factory(Provider<WorkoutRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repoProvider = repoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WorkoutViewModel get() {
    // Both providers are queried on every call, so each get() builds a new view model. Whether the
    // repository instance is shared depends on how its provider is bound.
    return newInstance(repoProvider.get(), savedStateHandleProvider.get());
  }

  public static WorkoutViewModel_Factory create(Provider<WorkoutRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WorkoutViewModel_Factory(repoProvider, savedStateHandleProvider);
  }

  public static WorkoutViewModel newInstance(WorkoutRepository repo,
      SavedStateHandle savedStateHandle) {
    return new WorkoutViewModel(repo, savedStateHandle);
  }
}
