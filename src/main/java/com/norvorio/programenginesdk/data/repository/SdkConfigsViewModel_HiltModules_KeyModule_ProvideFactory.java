/*
 * Supplies the view model's key string to Dagger; create() returns one shared instance and
 * provide() forwards to KeyModule.provide(), checking that the result is not null.
 */
package com.norvorio.programenginesdk.data.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkConfigsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SdkConfigsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SdkConfigsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only on first access, so the single instance is built lazily
   * under the JVM's class-initialization guarantees.
   */
  private static final class InstanceHolder {
    private static final SdkConfigsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SdkConfigsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
