/*
 * Dagger factory for ThemeManager, which needs the application Context, a CoroutineDispatcher and
 * the SDK configuration. The providers stay unresolved until get(), so creating the factory builds
 * none of the dependencies.
 */
package com.dordarix.data.datastore;

import android.content.Context;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ThemeManager_Factory implements Factory<ThemeManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SdkConfiguration> ntSdkConfigProvider;

  public ThemeManager_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SdkConfiguration> ntSdkConfigProvider) {
    this.appContextProvider = appContextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ntSdkConfigProvider = ntSdkConfigProvider;
  }

  @Override
  public ThemeManager get() {
    // The argument order matches the ThemeManager constructor: context, dispatcher, then SDK
    // configuration. The three providers are queried left to right on every call, and each call
    // yields a new ThemeManager.
    return newInstance(appContextProvider.get(), dispatcherProvider.get(), ntSdkConfigProvider.get());
  }

  public static ThemeManager_Factory create(Provider<Context> appContextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SdkConfiguration> ntSdkConfigProvider) {
    return new ThemeManager_Factory(appContextProvider, dispatcherProvider, ntSdkConfigProvider);
  }

  /**
   * Entry point for code that already holds all three values and does not need providers.
   */
  public static ThemeManager newInstance(Context appContext, CoroutineDispatcher dispatcher,
      SdkConfiguration ntSdkConfig) {
    return new ThemeManager(appContext, dispatcher, ntSdkConfig);
  }
}
