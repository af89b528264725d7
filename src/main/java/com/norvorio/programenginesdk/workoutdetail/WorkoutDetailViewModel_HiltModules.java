/*
 * Registers WorkoutDetailViewModel in Hilt's view-model map: KeyModule adds its class name to the
 * key set, and BindsModule maps that same name to the view model, so both strings must stay
 * identical for the lookup to match.
 */
package com.norvorio.programenginesdk.workoutdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorkoutDetailViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two modules.
   */
  private WorkoutDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.programenginesdk.workoutdetail.WorkoutDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.programenginesdk.workoutdetail.WorkoutDetailViewModel")
    public abstract ViewModel binds(WorkoutDetailViewModel viewModel);
  }
}
