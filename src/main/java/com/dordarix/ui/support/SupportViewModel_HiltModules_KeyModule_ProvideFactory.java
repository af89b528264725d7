/*
 * Supplies the SupportViewModel key string through Dagger's Factory interface. get() delegates to
 * the static provide(), which returns KeyModule.provide() after a non-null check, and create()
 * returns one shared instance because the factory holds no state.
 */
package com.dordarix.ui.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SupportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check throws if the @Provides method yields null; here it returns a constant literal, so
    // it passes.
    return Preconditions.checkNotNullFromProvides(SupportViewModel_HiltModules.KeyModule.provide());
  }

  // Initialized on the first create() call, and JVM class initialization makes that single
  // instance visible to all threads.
  private static final class InstanceHolder {
    private static final SupportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
