/*
 * Dagger factory for EventTracker, whose only constructor dependency is an SdkConfiguration.
 */
package com.norvorio.nutritiontrackersdk.tracking;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTracker_Factory implements Factory<EventTracker> {
  private final Provider<SdkConfiguration> sdkConfigurationProvider;

  public EventTracker_Factory(Provider<SdkConfiguration> sdkConfigurationProvider) {
    this.sdkConfigurationProvider = sdkConfigurationProvider;
  }

  @Override
  public EventTracker get() {
    // Resolves the configuration at each get() rather than at construction, so the factory can be
    // built before the configuration is available.
    return newInstance(sdkConfigurationProvider.get());
  }

  public static EventTracker_Factory create(Provider<SdkConfiguration> sdkConfigurationProvider) {
    return new EventTracker_Factory(sdkConfigurationProvider);
  }

  public static EventTracker newInstance(SdkConfiguration sdkConfiguration) {
    return new EventTracker(sdkConfiguration);
  }
}
