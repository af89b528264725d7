/*
 * Stateless Dagger factory for the Environments value from
 * PeEnvironmentModule.providePeSDKEnvironment. create() returns the single holder-held instance,
 * and get() defers to the static method.
 */
package com.dordarix.data.di;

import com.norvorio.programenginesdk.config.Environments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PeEnvironmentModule_ProvidePeSDKEnvironmentFactory implements Factory<Environments> {
  @Override
  public Environments get() {
    return providePeSDKEnvironment();
  }

  public static PeEnvironmentModule_ProvidePeSDKEnvironmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Environments providePeSDKEnvironment() {
    // Each call asks the module again, and a null result throws NullPointerException instead of
    // being passed on.
    return Preconditions.checkNotNullFromProvides(PeEnvironmentModule.INSTANCE.providePeSDKEnvironment());
  }

  private static final class InstanceHolder {
    private static final PeEnvironmentModule_ProvidePeSDKEnvironmentFactory INSTANCE = new PeEnvironmentModule_ProvidePeSDKEnvironmentFactory();
  }
}
