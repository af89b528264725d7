/*
 * Provides the WeeklyCheckInViewModel key string as a Dagger Factory. get() delegates to the
 * static provide(), which null-checks the result of KeyModule.provide(), and create() returns a
 * single shared instance because the factory carries no fields.
 */
package com.dordarix.ui.weeklycheckin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeeklyCheckInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WeeklyCheckInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws when the @Provides method returns null; the method returns a constant literal, so
    // this never triggers.
    return Preconditions.checkNotNullFromProvides(WeeklyCheckInViewModel_HiltModules.KeyModule.provide());
  }

  // Created on the first create() call, with JVM class initialization ensuring exactly one
  // instance across threads.
  private static final class InstanceHolder {
    private static final WeeklyCheckInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeeklyCheckInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
