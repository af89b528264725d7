/*
 * Exposes KeyModule's key string as a Dagger Factory. create always hands back one shared
 * instance, and provide rejects a null module result through checkNotNullFromProvides before
 * returning the string.
 */
package com.norvorio.nutritiontrackersdk.mealtemplatemeal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddMealTemplateToMealViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddMealTemplateToMealViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddMealTemplateToMealViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the shared instance is built on the first create() call, when the JVM
   * initializes this nested class.
   */
  private static final class InstanceHolder {
    private static final AddMealTemplateToMealViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddMealTemplateToMealViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
