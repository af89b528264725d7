/*
 * Registers AllTasksViewModel with Hilt's view model lookup. KeyModule adds its class name to the
 * key set, and BindsModule files the instance in the view model map under that string, so both
 * literals must match exactly.
 */
package com.norvorio.programenginesdk.learnarticle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AllTasksViewModel_HiltModules {
  private AllTasksViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.programenginesdk.learnarticle.AllTasksViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.programenginesdk.learnarticle.AllTasksViewModel")
    public abstract ViewModel binds(AllTasksViewModel viewModel);
  }
}
