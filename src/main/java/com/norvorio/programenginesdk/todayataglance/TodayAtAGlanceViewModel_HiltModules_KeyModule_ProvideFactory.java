/*
 * Exposes the key-set string from KeyModule.provide as a Factory. One stateless instance is shared
 * through a holder class.
 */
package com.norvorio.programenginesdk.todayataglance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TodayAtAGlanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TodayAtAGlanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so a null key cannot enter the set.
    return Preconditions.checkNotNullFromProvides(TodayAtAGlanceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create() call and not before.
   */
  private static final class InstanceHolder {
    private static final TodayAtAGlanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodayAtAGlanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
