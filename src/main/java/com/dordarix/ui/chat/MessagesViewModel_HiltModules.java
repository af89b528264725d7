/*
 * Registers MessagesViewModel with Hilt's view-model lookup. BindsModule adds the view model to a
 * map under its fully qualified class name, and KeyModule adds that same name to the key set.
 */
package com.dordarix.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessagesViewModel_HiltModules {
  private MessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dordarix.ui.chat.MessagesViewModel")
    public abstract ViewModel binds(MessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey literal on BindsModule.binds so that the key set and
      // the map use the same name.
      return "com.dordarix.ui.chat.MessagesViewModel";
    }
  }
}
