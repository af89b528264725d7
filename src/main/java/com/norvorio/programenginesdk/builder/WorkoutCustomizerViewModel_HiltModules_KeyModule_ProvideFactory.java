/*
 * Wraps KeyModule.provide as a Dagger Factory of String. create returns one shared object, built
 * lazily in InstanceHolder, and get reads the key again through the static provide.
 */
package com.norvorio.programenginesdk.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkoutCustomizerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkoutCustomizerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null from the module method, which here returns a fixed
    // literal.
    return Preconditions.checkNotNullFromProvides(WorkoutCustomizerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WorkoutCustomizerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkoutCustomizerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
