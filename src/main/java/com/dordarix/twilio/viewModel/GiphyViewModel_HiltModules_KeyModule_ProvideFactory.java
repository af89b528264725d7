/*
 * Supplies the GiphyViewModel key string as a Factory by delegating to KeyModule.provide. A single
 * shared instance is created lazily through the holder class.
 */
package com.dordarix.twilio.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiphyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GiphyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(GiphyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GiphyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiphyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
