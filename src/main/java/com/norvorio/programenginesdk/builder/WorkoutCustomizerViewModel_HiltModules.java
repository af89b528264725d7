/*
 * Registers WorkoutCustomizerViewModel with Hilt's view model map. BindsModule binds the object as
 * a ViewModel under its fully qualified class name, and KeyModule adds that same name to the key
 * set.
 */
package com.norvorio.programenginesdk.builder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorkoutCustomizerViewModel_HiltModules {
  private WorkoutCustomizerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.programenginesdk.builder.WorkoutCustomizerViewModel")
    public abstract ViewModel binds(WorkoutCustomizerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the StringKey on BindsModule so that the key set entry and the map entry
      // name the same view model.
      return "com.norvorio.programenginesdk.builder.WorkoutCustomizerViewModel";
    }
  }
}
