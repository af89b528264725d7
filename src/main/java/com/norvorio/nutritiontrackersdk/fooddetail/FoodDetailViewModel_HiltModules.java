/*
 * Registers FoodDetailViewModel for Hilt's ViewModel lookup. KeyModule adds its fully qualified
 * class name to the key set, and BindsModule maps that same string to the instance, exposed as a
 * ViewModel. Both strings must stay identical, or the key and the binding no longer pair up.
 */
package com.norvorio.nutritiontrackersdk.fooddetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FoodDetailViewModel_HiltModules {
  private FoodDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.nutritiontrackersdk.fooddetail.FoodDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.nutritiontrackersdk.fooddetail.FoodDetailViewModel")
    public abstract ViewModel binds(FoodDetailViewModel vm);
  }
}
