/*
 * Registers LearnViewModel with Hilt's ViewModel support: BindsModule puts it into a ViewModel map
 * keyed by its qualified class name, and KeyModule adds the same name to a key set.
 */
package com.dordarix.ui.learn;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LearnViewModel_HiltModules {
  private LearnViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dordarix.ui.learn.LearnViewModel")
    public abstract ViewModel binds(LearnViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey in BindsModule, because the set entry and the map key are matched
      // by this exact text.
      return "com.dordarix.ui.learn.LearnViewModel";
    }
  }
}
