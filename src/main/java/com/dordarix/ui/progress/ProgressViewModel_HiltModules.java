/*
 * Registers ProgressViewModel with Hilt: BindsModule adds it to the ViewModel map under its
 * qualified class name, and KeyModule adds that name to the key set.
 */
package com.dordarix.ui.progress;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProgressViewModel_HiltModules {
  private ProgressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dordarix.ui.progress.ProgressViewModel")
    public abstract ViewModel binds(ProgressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on binds(), because Hilt pairs the key-set entry with
      // the map entry by this exact string.
      return "com.dordarix.ui.progress.ProgressViewModel";
    }
  }
}
