/*
 * Supplies the DevOptionsViewModel key string through the Factory interface. Both get and the
 * static provide delegate to KeyModule.provide, and checkNotNullFromProvides throws if that
 * returns null.
 */
package com.dordarix.ui.devoptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DevOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DevOptionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared instance. The factory has no state, so create can return the same object each
   * time.
   */
  private static final class InstanceHolder {
    private static final DevOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
