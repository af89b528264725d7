/*
 * Exposes the ProgressViewModel key string to Dagger as a Factory<String>, using one shared
 * factory instance.
 */
package com.dordarix.ui.progress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProgressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null; that method returns a
    // constant, so the check passes.
    return Preconditions.checkNotNullFromProvides(ProgressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProgressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProgressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
