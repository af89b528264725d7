/*
 * Registers TodayAtAGlanceViewModel with Hilt's ViewModel lookup. BindsModule puts the instance
 * into a map under the class's fully qualified name, and KeyModule adds the same name to the key
 * set. The two strings must match exactly for the map entry and the key to pair up.
 */
package com.norvorio.programenginesdk.todayataglance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TodayAtAGlanceViewModel_HiltModules {
  /**
   * The outer class only groups the two nested modules and is never instantiated.
   */
  private TodayAtAGlanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.programenginesdk.todayataglance.TodayAtAGlanceViewModel")
    public abstract ViewModel binds(TodayAtAGlanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.programenginesdk.todayataglance.TodayAtAGlanceViewModel";
    }
  }
}
