/*
 * Registers AddRecipeToMealViewModel with Hilt's view model support. One module binds the instance
 * into a map keyed by its fully qualified class name, and the other adds the same name to the key
 * set.
 */
package com.norvorio.nutritiontrackersdk.recipemeal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddRecipeToMealViewModel_HiltModules {
  private AddRecipeToMealViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must match the string returned by KeyModule.provide, or the map entry and the
     * key set entry will not line up.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.nutritiontrackersdk.recipemeal.AddRecipeToMealViewModel")
    public abstract ViewModel binds(AddRecipeToMealViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to the key set. Keep it identical to the map key above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.nutritiontrackersdk.recipemeal.AddRecipeToMealViewModel";
    }
  }
}
