/*
 * Registers FoodFinderViewModel with Hilt's view model support. BindsModule places it in the
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to the key
 * set. Both strings must stay identical because they identify one view model.
 */
package com.norvorio.nutritiontrackersdk.foodfinder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FoodFinderViewModel_HiltModules {
  private FoodFinderViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.nutritiontrackersdk.foodfinder.FoodFinderViewModel")
    public abstract ViewModel binds(FoodFinderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.nutritiontrackersdk.foodfinder.FoodFinderViewModel";
    }
  }
}
