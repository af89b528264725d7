/*
 * Supplies AddMealViewModel's key string to Dagger. Both get() and the static provide() return
 * KeyModule.provide() wrapped in checkNotNullFromProvides, which throws if that method returns
 * null.
 */
package com.norvorio.nutritiontrackersdk.addmeal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddMealViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddMealViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddMealViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Lazy holder: the one shared factory is built the first time create() touches this class, and
     * class initialization makes that step thread-safe.
     */
    private static final AddMealViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddMealViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
