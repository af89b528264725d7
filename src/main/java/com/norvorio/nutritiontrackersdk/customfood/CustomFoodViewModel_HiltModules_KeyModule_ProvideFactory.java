/*
 * Supplies CustomFoodViewModel's key string to Dagger. Both get() and the static provide() return
 * KeyModule.provide() passed through checkNotNullFromProvides, which throws if that method returns
 * null.
 */
package com.norvorio.nutritiontrackersdk.customfood;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomFoodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomFoodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CustomFoodViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Lazy holder: the single shared factory is created when create() first touches this class,
     * and class initialization makes that step thread-safe.
     */
    private static final CustomFoodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomFoodViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
