/*
 * Registers GiphyViewModel with Hilt's view-model lookup. BindsModule places the view model into a
 * map keyed by its fully qualified class name, and KeyModule adds that same string to the key set.
 */
package com.dordarix.twilio.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GiphyViewModel_HiltModules {
  private GiphyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey is the same literal that KeyModule.provide returns, so the two must change
     * together if the class is renamed.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dordarix.twilio.viewModel.GiphyViewModel")
    public abstract ViewModel binds(GiphyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dordarix.twilio.viewModel.GiphyViewModel";
    }
  }
}
