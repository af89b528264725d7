/*
 * Registers AddMealViewModel with Hilt's view model lookup. BindsModule puts it into the view
 * model map under its fully qualified class name, and KeyModule adds the same name to the key set.
 * The two strings are identical, so renaming or moving the class means changing both.
 */
package com.norvorio.nutritiontrackersdk.addmeal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddMealViewModel_HiltModules {
  private AddMealViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.nutritiontrackersdk.addmeal.AddMealViewModel")
    public abstract ViewModel binds(AddMealViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.nutritiontrackersdk.addmeal.AddMealViewModel";
    }
  }
}
