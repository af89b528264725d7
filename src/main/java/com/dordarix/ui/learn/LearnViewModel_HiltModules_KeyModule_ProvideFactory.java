/*
 * Exposes the LearnViewModel key string to Dagger as a Factory<String>; get() delegates to
 * provide(), which calls KeyModule.provide().
 */
package com.dordarix.ui.learn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LearnViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, built when the JVM initializes InstanceHolder on the first
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LearnViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LearnViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LearnViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
