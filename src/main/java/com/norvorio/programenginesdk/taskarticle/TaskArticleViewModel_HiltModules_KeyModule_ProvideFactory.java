/*
 * Exposes the key string from TaskArticleViewModel_HiltModules.KeyModule.provide as a Dagger
 * factory, shared through one lazily created instance.
 */
package com.norvorio.programenginesdk.taskarticle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskArticleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TaskArticleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when provide returns null, so a null key never reaches the
    // key set.
    return Preconditions.checkNotNullFromProvides(TaskArticleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the single instance until create is first called, and class
   * initialization guarantees it is built only once.
   */
  private static final class InstanceHolder {
    private static final TaskArticleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskArticleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
