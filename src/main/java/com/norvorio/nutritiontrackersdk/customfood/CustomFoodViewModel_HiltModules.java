/*
 * Registers CustomFoodViewModel with Hilt's view model lookup. BindsModule adds it to the view
 * model map keyed by its fully qualified class name, and KeyModule contributes that same name to
 * the key set. The two strings must stay identical, so a rename or package move has to update
 * both.
 */
package com.norvorio.nutritiontrackersdk.customfood;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomFoodViewModel_HiltModules {
  private CustomFoodViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.nutritiontrackersdk.customfood.CustomFoodViewModel")
    public abstract ViewModel binds(CustomFoodViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.nutritiontrackersdk.customfood.CustomFoodViewModel";
    }
  }
}
