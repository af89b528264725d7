/*
 * Wraps KeyModule.provide() as a Factory of the registration key and fails if the provided string
 * is null. create() hands out a single shared instance from a nested holder class, which the JVM
 * initializes lazily on first access.
 */
package com.norvorio.nutritiontrackersdk.mealtemplate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MealTemplateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MealTemplateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MealTemplateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MealTemplateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MealTemplateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
