/*
 * Registers WeeklyCheckInViewModel with Hilt's ViewModel lookup. BindsModule places the class into
 * the @HiltViewModelMap map under its fully qualified name, and KeyModule places that same name
 * into the key set. The two literals must match for the key set and map entries to refer to the
 * same ViewModel.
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
public final class WeeklyCheckInViewModel_HiltModules {
  private WeeklyCheckInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dordarix.ui.weeklycheckin.WeeklyCheckInViewModel")
    public abstract ViewModel binds(WeeklyCheckInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dordarix.ui.weeklycheckin.WeeklyCheckInViewModel";
    }
  }
}
