/*
 * Wraps KeyModule's key string in a Dagger Factory. create returns a single shared instance, and
 * provide passes the module's value through checkNotNullFromProvides, which fails on null, before
 * returning it.
 */
package com.norvorio.nutritiontrackersdk.nutritionsummary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NutritionSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NutritionSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NutritionSummaryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared factory is built lazily, on the first create() call, when the JVM loads this holder
   * class.
   */
  private static final class InstanceHolder {
    private static final NutritionSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NutritionSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
