/*
 * Gives Dagger the string from ProfileViewModel_HiltModules.KeyModule.provide() as a Factory;
 * get() defers to provide(), and a null from the module throws instead of being returned.
 */
package com.dordarix.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every caller gets the one instance, made lazily when the JVM first loads InstanceHolder.
   */
  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
