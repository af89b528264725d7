/*
 * Stateless Dagger factory that returns the null-checked SDK-side Environment from
 * NtEnvironmentModule.provideNtSDKEnvironment. One lazily built factory instance is shared through
 * the holder class.
 */
package com.dordarix.data.di;

import com.norvorio.nutritiontrackersdk.config.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Environment here is the SDK's own config type, not com.dordarix.config.Environment; only the
 * import tells them apart.
 */
public final class NtEnvironmentModule_ProvideNtSDKEnvironmentFactory implements Factory<Environment> {
  @Override
  public Environment get() {
    return provideNtSDKEnvironment();
  }

  public static NtEnvironmentModule_ProvideNtSDKEnvironmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Environment provideNtSDKEnvironment() {
    // A null from the module raises NullPointerException, so nothing built from this binding
    // receives a null environment.
    return Preconditions.checkNotNullFromProvides(NtEnvironmentModule.INSTANCE.provideNtSDKEnvironment());
  }

  private static final class InstanceHolder {
    private static final NtEnvironmentModule_ProvideNtSDKEnvironmentFactory INSTANCE = new NtEnvironmentModule_ProvideNtSDKEnvironmentFactory();
  }
}
