/*
 * Registers TemplateFoodDetailViewModel for Hilt's ViewModel lookup. KeyModule adds the class's
 * fully qualified name to the key set, and BindsModule maps the same string to the instance as a
 * ViewModel. If either string changes without the other, the key and the binding stop matching.
 */
package com.norvorio.nutritiontrackersdk.fooddetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TemplateFoodDetailViewModel_HiltModules {
  private TemplateFoodDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.nutritiontrackersdk.fooddetail.TemplateFoodDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.nutritiontrackersdk.fooddetail.TemplateFoodDetailViewModel")
    public abstract ViewModel binds(TemplateFoodDetailViewModel vm);
  }
}
