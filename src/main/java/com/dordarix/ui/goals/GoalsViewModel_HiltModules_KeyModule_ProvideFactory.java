/*
 * Provides the GoalsViewModel key string through the Factory interface. get and provide delegate
 * to KeyModule.provide, and checkNotNullFromProvides throws if that yields null.
 */
package com.dordarix.ui.goals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GoalsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One instance shared by all create calls; the factory holds no state, so sharing it is
   * harmless.
   */
  private static final class InstanceHolder {
    private static final GoalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoalsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
