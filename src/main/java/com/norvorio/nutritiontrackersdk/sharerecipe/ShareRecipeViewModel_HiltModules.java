/*
 * Registers ShareRecipeViewModel with Hilt's view model lookup through two modules. BindsModule
 * puts the view model into a map keyed by its class name. KeyModule adds the same name to the key
 * set, so both string literals must stay identical.
 */
package com.norvorio.nutritiontrackersdk.sharerecipe;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShareRecipeViewModel_HiltModules {
  private ShareRecipeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is typed as the plain ViewModel, and the fully qualified class name is the key
     * that is looked up.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.nutritiontrackersdk.sharerecipe.ShareRecipeViewModel")
    public abstract ViewModel binds(ShareRecipeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.nutritiontrackersdk.sharerecipe.ShareRecipeViewModel";
    }
  }
}
