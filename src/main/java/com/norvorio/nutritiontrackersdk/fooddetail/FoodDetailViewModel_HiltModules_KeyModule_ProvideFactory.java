/*
 * Presents KeyModule.provide() as a Factory of the FoodDetailViewModel key string, through one
 * shared instance that holds no state.
 */
package com.norvorio.nutritiontrackersdk.fooddetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoodDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FoodDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only on its first use, and JVM class initialization creates
    // the single instance exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check fails at once if the module returns null, instead of letting null reach the
    // key set.
    return Preconditions.checkNotNullFromProvides(FoodDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FoodDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FoodDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
