/*
 * Exposes KeyModule's class-name string as a Dagger Factory. It returns one shared factory
 * instance and refuses a null result.
 */
package com.norvorio.nutritiontrackersdk.recipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecipeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecipeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null. Here the module returns a
    // constant, so the check passes.
    return Preconditions.checkNotNullFromProvides(RecipeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays creating the single instance until create() first reads it. Java
   * class initialization runs only once, so only one instance is ever made.
   */
  private static final class InstanceHolder {
    private static final RecipeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
