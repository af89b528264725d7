/*
 * Registers EditPlanViewModel with Hilt's view model map. BindsModule binds the class into a map
 * keyed by its fully qualified name, and KeyModule adds the same name to the key set. Both strings
 * must match exactly, or the map lookup cannot find the binding.
 */
package com.norvorio.programenginesdk.editplan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditPlanViewModel_HiltModules {
  private EditPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norvorio.programenginesdk.editplan.EditPlanViewModel")
    public abstract ViewModel binds(EditPlanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvorio.programenginesdk.editplan.EditPlanViewModel";
    }
  }
}
