/*
 * Registers TaskArticleViewModel with Hilt's view model lookup under its fully qualified class
 * name. BindsModule puts the instance into the view model map, and KeyModule adds the matching
 * string to the key set; the @StringKey value and the provided string must stay identical.
 */
package com.norvorio.programenginesdk.taskarticle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TaskArticleViewModel_HiltModules {
  /**
   * Private constructor, since the outer class only groups the two modules.
   */
  private TaskArticleViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.programenginesdk.taskarticle.TaskArticleViewModel")
    public abstract ViewModel binds(TaskArticleViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.programenginesdk.taskarticle.TaskArticleViewModel";
    }
  }
}
