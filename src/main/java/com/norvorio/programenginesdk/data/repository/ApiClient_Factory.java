/*
 * Supplies ApiClient objects for Dagger by combining a Ktor HttpClientEngine, the SdkConfiguration
 * and an EventTracker. The constructor only stores the three providers; nothing is resolved until
 * get() runs, which asks each provider once and passes the values to newInstance.
 */
package com.norvorio.programenginesdk.data.repository;

import com.norvorio.programenginesdk.config.SdkConfiguration;
import com.norvorio.programenginesdk.tracking.EventTracker;

import dagger.internal.Factory;

import io.ktor.client.engine.HttpClientEngine;

import javax.inject.Provider;

public final class ApiClient_Factory implements Factory<ApiClient> {
  private final Provider<HttpClientEngine> engineProvider;

  private final Provider<SdkConfiguration> sdkConfigurationProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public ApiClient_Factory(Provider<HttpClientEngine> engineProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.engineProvider = engineProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ApiClient get() {
    // A new ApiClient is made on each call; whether the engine, configuration and tracker are
    // shared between clients depends only on what their providers return.
    return newInstance(engineProvider.get(), sdkConfigurationProvider.get(), eventTrackerProvider.get());
  }

  public static ApiClient_Factory create(Provider<HttpClientEngine> engineProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ApiClient_Factory(engineProvider, sdkConfigurationProvider, eventTrackerProvider);
  }

  public static ApiClient newInstance(HttpClientEngine engine,
      SdkConfiguration sdkConfiguration, EventTracker eventTracker) {
    return new ApiClient(engine, sdkConfiguration, eventTracker);
  }
}
