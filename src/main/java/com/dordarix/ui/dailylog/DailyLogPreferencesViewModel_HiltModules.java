/*
 * Registers DailyLogPreferencesViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule adds the injected instance to the ViewModel map under its fully qualified class-name
 * key. KeyModule adds the identical string to the key set, so renaming or moving the class
 * requires both strings to change together.
 */
package com.dordarix.ui.dailylog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DailyLogPreferencesViewModel_HiltModules {
  private DailyLogPreferencesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dordarix.ui.dailylog.DailyLogPreferencesViewModel")
    public abstract ViewModel binds(DailyLogPreferencesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dordarix.ui.dailylog.DailyLogPreferencesViewModel";
    }
  }
}
