/*
 * Stateless Dagger factory for the app's Environment that delegates to ConfigModule's shared
 * INSTANCE, with one lazily created factory object serving all callers.
 */
package com.dordarix.data.di;

import com.dordarix.config.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideEnvironmentFactory implements Factory<Environment> {
  @Override
  public Environment get() {
    return provideEnvironment();
  }

  public static ConfigModule_ProvideEnvironmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Environment provideEnvironment() {
    // Throws NullPointerException if the module method returns null, so consumers never receive a
    // null Environment.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideEnvironment());
  }

  private static final class InstanceHolder {
    private static final ConfigModule_ProvideEnvironmentFactory INSTANCE = new ConfigModule_ProvideEnvironmentFactory();
  }
}
