/*
 * Exposes the key string from KeyModule.provide as a Dagger factory, shared through one lazily
 * created instance.
 */
package com.norvorio.programenginesdk.ratetask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateTaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RateTaskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so a null key fails here instead of
    // entering the key set.
    return Preconditions.checkNotNullFromProvides(RateTaskViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single instance until create first runs, and class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final RateTaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RateTaskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
