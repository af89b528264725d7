/*
 * Registers GoalsViewModel with Hilt's view model lookup. KeyModule adds its class name to the key
 * set, and BindsModule binds the instance into the view model map.
 */
package com.dordarix.ui.goals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GoalsViewModel_HiltModules {
  private GoalsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dordarix.ui.goals.GoalsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dordarix.ui.goals.GoalsViewModel")
    public abstract ViewModel binds(GoalsViewModel vm);
  }
}
