/*
 * Registers CheckInHistoryViewModel with Hilt's ViewModel lookup. BindsModule contributes the
 * class to the @HiltViewModelMap map under its fully qualified name, and KeyModule contributes
 * that name to the key set. Both string literals must stay equal for the ViewModel to be found and
 * created through the map.
 */
package com.dordarix.ui.weeklycheckin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckInHistoryViewModel_HiltModules {
  private CheckInHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dordarix.ui.weeklycheckin.CheckInHistoryViewModel")
    public abstract ViewModel binds(CheckInHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dordarix.ui.weeklycheckin.CheckInHistoryViewModel";
    }
  }
}
