/*
 * Gives Dagger the DailyLogPreferencesViewModel key through a Factory wrapping KeyModule.provide,
 * and checkNotNullFromProvides throws if that returns null. create returns one shared instance
 * rather than a new factory. The nested holder class builds that instance when it is first loaded,
 * relying on JVM class initialization.
 */
package com.dordarix.ui.dailylog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyLogPreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DailyLogPreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DailyLogPreferencesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DailyLogPreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyLogPreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
