/*
 * Supplies KeyModule's class-name string through a single shared Dagger Factory, and rejects a
 * null result.
 */
package com.norvorio.nutritiontrackersdk.recipemeal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRecipeToMealViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddRecipeToMealViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This null check throws if the module ever returned null. The shown module returns a constant
    // string.
    return Preconditions.checkNotNullFromProvides(AddRecipeToMealViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is created only when create() first touches this class, and class
   * initialization ensures it is created once.
   */
  private static final class InstanceHolder {
    private static final AddRecipeToMealViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddRecipeToMealViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
