/*
 * Registers SdkConfigsViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into a map keyed by its fully qualified class name, and
 * KeyModule adds that same name to the key set; the two string literals must be identical or the
 * key set and map disagree.
 */
package com.norvorio.programenginesdk.data.repository;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SdkConfigsViewModel_HiltModules {
  private SdkConfigsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.programenginesdk.data.repository.SdkConfigsViewModel")
    public abstract ViewModel binds(SdkConfigsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        return "com.norvorio.programenginesdk.data.repository.SdkConfigsViewModel";
    }
  }
}
