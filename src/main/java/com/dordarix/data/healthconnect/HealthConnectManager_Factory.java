/*
 * Builds a HealthConnectManager from an application Context; the context is taken from the stored
 * provider at each get, and each call constructs a new manager.
 */
package com.dordarix.data.healthconnect;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthConnectManager_Factory implements Factory<HealthConnectManager> {
  private final Provider<Context> appContextProvider;

  public HealthConnectManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public HealthConnectManager get() {
    return newInstance(appContextProvider.get());
  }

  public static HealthConnectManager_Factory create(Provider<Context> appContextProvider) {
    return new HealthConnectManager_Factory(appContextProvider);
  }

  /**
   * Lets callers that already hold a Context build the manager directly, bypassing the provider.
   */
  public static HealthConnectManager newInstance(Context appContext) {
    return new HealthConnectManager(appContext);
  }
}
