/*
 * Creates EventTracker objects, each constructed with an SdkConfiguration. The provider is stored
 * when the factory is built and is read only inside get(), so the configuration is resolved on
 * every call.
 */
package com.norvorio.programenginesdk.tracking;

import com.norvorio.programenginesdk.config.SdkConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTracker_Factory implements Factory<EventTracker> {
  private final Provider<SdkConfiguration> sdkConfigurationProvider;

  public EventTracker_Factory(Provider<SdkConfiguration> sdkConfigurationProvider) {
    this.sdkConfigurationProvider = sdkConfigurationProvider;
  }

  @Override
  public EventTracker get() {
    return newInstance(sdkConfigurationProvider.get());
  }

  public static EventTracker_Factory create(
      Provider<SdkConfiguration> sdkConfigurationProvider) {
    return new EventTracker_Factory(sdkConfigurationProvider);
  }

  /**
   * Lets a caller build an EventTracker from a configuration it already holds, without going
   * through a provider.
   */
  public static EventTracker newInstance(SdkConfiguration sdkConfiguration) {
    return new EventTracker(sdkConfiguration);
  }
}
