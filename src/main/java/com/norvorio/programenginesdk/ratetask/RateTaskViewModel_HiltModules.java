/*
 * Registers RateTaskViewModel with Hilt's view model lookup under its fully qualified class name.
 * One module binds the instance into the view model map, and the other adds the same string to the
 * key set; both strings must stay identical for the key and the binding to pair up.
 */
package com.norvorio.programenginesdk.ratetask;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RateTaskViewModel_HiltModules {
  /**
   * Private constructor, since the outer class only groups the two modules.
   */
  private RateTaskViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.programenginesdk.ratetask.RateTaskViewModel")
    public abstract ViewModel binds(RateTaskViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.programenginesdk.ratetask.RateTaskViewModel";
    }
  }
}
