/*
 * Singleton Dagger factory that supplies the class-name key from KeyModule.provide, checked for
 * null. Every get() returns that same string.
 */
package com.norvorio.nutritiontrackersdk.sharerecipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareRecipeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShareRecipeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the one shared factory, because the factory has no state of its own.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a null key never reaches the key set.
    return Preconditions.checkNotNullFromProvides(ShareRecipeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only on first access, so INSTANCE is created lazily without
   * locking.
   */
  private static final class InstanceHolder {
    private static final ShareRecipeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareRecipeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
