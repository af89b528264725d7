/*
 * Registers MealTemplateViewModel with Hilt's view-model lookup. KeyModule contributes the class's
 * fully qualified name to the key set, and BindsModule maps that same string to the injected
 * MealTemplateViewModel as a ViewModel. Both literals must stay identical for the lookup to
 * resolve it.
 */
package com.norvorio.nutritiontrackersdk.mealtemplate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MealTemplateViewModel_HiltModules {
  private MealTemplateViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.nutritiontrackersdk.mealtemplate.MealTemplateViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.nutritiontrackersdk.mealtemplate.MealTemplateViewModel")
    public abstract ViewModel binds(MealTemplateViewModel viewModel);
  }
}
