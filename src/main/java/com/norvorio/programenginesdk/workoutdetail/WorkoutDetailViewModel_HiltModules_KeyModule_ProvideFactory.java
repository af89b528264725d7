/*
 * Supplies KeyModule's view-model key, the WorkoutDetailViewModel class name, to Dagger as a
 * String Factory; get() and the static provide() both return it, and create() returns one shared
 * instance.
 */
package com.norvorio.programenginesdk.workoutdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkoutDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkoutDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(WorkoutDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WorkoutDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkoutDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
