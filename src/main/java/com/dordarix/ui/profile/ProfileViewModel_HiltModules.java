/*
 * Registers ProfileViewModel with Hilt: BindsModule maps its qualified class name to the
 * ViewModel, and KeyModule adds the same name to Hilt's key set of injectable view models.
 */
package com.dordarix.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  /**
   * Private constructors keep these modules from being instantiated; Dagger only reads their
   * annotated methods.
   */
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dordarix.ui.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dordarix.ui.profile.ProfileViewModel";
    }
  }
}
