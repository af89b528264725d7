/*
 * Exposes KeyModule.provide() as a Factory<String>, and create() shares one instance of that
 * factory.
 */
package com.norvorio.programenginesdk.fullplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FullPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails at this point if provide() ever returns null, so a null key
    // never reaches the key set.
    return Preconditions.checkNotNullFromProvides(FullPlanViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and the JVM runs that
   * initialization once.
   */
  private static final class InstanceHolder {
    private static final FullPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
