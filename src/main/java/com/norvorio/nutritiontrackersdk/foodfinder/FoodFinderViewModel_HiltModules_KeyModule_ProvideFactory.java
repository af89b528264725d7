/*
 * Exposes KeyModule's string as a Dagger Factory. One shared instance lives in a nested holder
 * class, which the JVM initialises on the first call to create().
 */
package com.norvorio.nutritiontrackersdk.foodfinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoodFinderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FoodFinderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null; here provide returns a literal, so
    // the check passes.
    return Preconditions.checkNotNullFromProvides(FoodFinderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FoodFinderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FoodFinderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
