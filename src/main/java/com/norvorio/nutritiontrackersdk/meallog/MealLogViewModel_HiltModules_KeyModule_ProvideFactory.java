/*
 * Exposes KeyModule.provide() as a Factory of the key string and fails if the provided value is
 * null. create() returns one shared instance kept in a nested holder class, which the JVM
 * initializes on first access and reuses afterwards.
 */
package com.norvorio.nutritiontrackersdk.meallog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MealLogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MealLogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MealLogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MealLogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MealLogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
