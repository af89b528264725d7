/*
 * Registers AddMealTemplateToMealViewModel with Hilt's view-model lookup in two halves.
 * BindsModule puts the instance into the view-model map as a ViewModel, and KeyModule adds the
 * same fully qualified class name to the key set. Both halves repeat that name as a literal, so
 * moving or renaming the class means updating both strings.
 */
package com.norvorio.nutritiontrackersdk.mealtemplatemeal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddMealTemplateToMealViewModel_HiltModules {
  private AddMealTemplateToMealViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.nutritiontrackersdk.mealtemplatemeal.AddMealTemplateToMealViewModel")
    public abstract ViewModel binds(AddMealTemplateToMealViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.nutritiontrackersdk.mealtemplatemeal.AddMealTemplateToMealViewModel";
    }
  }
}
