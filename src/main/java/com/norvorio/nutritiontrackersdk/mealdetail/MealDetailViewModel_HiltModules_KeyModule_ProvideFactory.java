/*
 * Exposes KeyModule's string as a Dagger Factory. One shared instance is held in a nested class
 * that the JVM initialises on the first call to create().
 */
package com.norvorio.nutritiontrackersdk.mealdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MealDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MealDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result; provide returns a literal here, so the
    // check passes.
    return Preconditions.checkNotNullFromProvides(MealDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MealDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MealDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
