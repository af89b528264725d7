/*
 * Registers WorkoutViewModel with Hilt's view-model lookup. BindsModule puts the instance into a
 * map keyed by the class's full name, and KeyModule adds that same name to the key set.
 */
package com.dordarix.ui.workout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorkoutViewModel_HiltModules {
  private WorkoutViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must stay identical to the one KeyModule.provide returns, or the lookup by
     * key will not find the binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dordarix.ui.workout.WorkoutViewModel")
    public abstract ViewModel binds(WorkoutViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dordarix.ui.workout.WorkoutViewModel";
    }
  }
}
