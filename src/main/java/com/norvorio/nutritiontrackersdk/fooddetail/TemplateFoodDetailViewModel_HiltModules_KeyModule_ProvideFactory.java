/*
 * Presents TemplateFoodDetailViewModel_HiltModules.KeyModule.provide() as a Factory of its key
 * string, through one shared instance without state.
 */
package com.norvorio.nutritiontrackersdk.fooddetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateFoodDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TemplateFoodDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized only on the first create() call, which makes the one
    // instance lazy and built once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null return from the module at once, so no null key enters the set.
    return Preconditions.checkNotNullFromProvides(TemplateFoodDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TemplateFoodDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TemplateFoodDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
