/*
 * Registers DailyLogViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the injected instance into the ViewModel map under its fully qualified
 * class-name key. KeyModule adds that same string to the key set, and the two must stay identical
 * for the view model to resolve.
 */
package com.dordarix.ui.dailylog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DailyLogViewModel_HiltModules {
  private DailyLogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dordarix.ui.dailylog.DailyLogViewModel")
    public abstract ViewModel binds(DailyLogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dordarix.ui.dailylog.DailyLogViewModel";
    }
  }
}
