/*
 * Wraps KeyModule.provide() in a Factory<String> and hands out one shared instance through
 * create().
 */
package com.norvorio.programenginesdk.learnarticle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllTasksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllTasksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails right here if provide() returns null, which keeps a null key
    // out of the key set.
    return Preconditions.checkNotNullFromProvides(AllTasksViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating INSTANCE until create() first reads it, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final AllTasksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllTasksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
