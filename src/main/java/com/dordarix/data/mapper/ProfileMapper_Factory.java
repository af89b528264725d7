/*
 * Builds a ProfileMapper from an Environment, the application Context and a ThemeManager; the
 * three providers are kept from construction and resolved in that order on every get, which
 * constructs a new ProfileMapper each time.
 */
package com.dordarix.data.mapper;

import android.content.Context;

import com.dordarix.config.Environment;
import com.dordarix.data.datastore.ThemeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileMapper_Factory implements Factory<ProfileMapper> {
  private final Provider<Environment> environmentProvider;

  /**
   * The factory passes on whatever Context this provider yields without checking it.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public ProfileMapper_Factory(Provider<Environment> environmentProvider,
      Provider<Context> appContextProvider, Provider<ThemeManager> themeManagerProvider) {
    this.environmentProvider = environmentProvider;
    this.appContextProvider = appContextProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public ProfileMapper get() {
    return newInstance(environmentProvider.get(), appContextProvider.get(), themeManagerProvider.get());
  }

  public static ProfileMapper_Factory create(Provider<Environment> environmentProvider,
      Provider<Context> appContextProvider, Provider<ThemeManager> themeManagerProvider) {
    return new ProfileMapper_Factory(environmentProvider, appContextProvider, themeManagerProvider);
  }

  /**
   * Static entry point for callers that already hold all three dependencies; argument order
   * matches the ProfileMapper constructor.
   */
  public static ProfileMapper newInstance(Environment environment, Context appContext,
      ThemeManager themeManager) {
    return new ProfileMapper(environment, appContext, themeManager);
  }
}
