/*
 * Registers RecipeViewModel with Hilt's view model support. One module binds the instance into a
 * map keyed by the fully qualified class name, and the other contributes that same name to a key
 * set.
 */
package com.norvorio.nutritiontrackersdk.recipe;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecipeViewModel_HiltModules {
  private RecipeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string returned by KeyModule.provide, so that the key set and
     * the map name the same entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.nutritiontrackersdk.recipe.RecipeViewModel")
    public abstract ViewModel binds(RecipeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to the key set. The string must stay identical to the StringKey
     * above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.nutritiontrackersdk.recipe.RecipeViewModel";
    }
  }
}
