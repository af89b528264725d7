/*
 * Produces FinderRecipeFoodMapper objects: the factory keeps the SdkConfiguration provider given
 * to create or the constructor, and get unwraps it before calling newInstance.
 */
package com.norvorio.nutritiontrackersdk.data.mapper;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinderRecipeFoodMapper_Factory implements Factory<FinderRecipeFoodMapper> {
  private final Provider<SdkConfiguration> sdkConfigProvider;

  public FinderRecipeFoodMapper_Factory(Provider<SdkConfiguration> sdkConfigProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
  }

  @Override
  public FinderRecipeFoodMapper get() {
    // A new mapper results from every call; whether the configuration object itself is shared
    // between mappers depends on what the provider returns.
    return newInstance(sdkConfigProvider.get());
  }

  public static FinderRecipeFoodMapper_Factory create(
      Provider<SdkConfiguration> sdkConfigProvider) {
    return new FinderRecipeFoodMapper_Factory(sdkConfigProvider);
  }

  public static FinderRecipeFoodMapper newInstance(SdkConfiguration sdkConfig) {
    return new FinderRecipeFoodMapper(sdkConfig);
  }
}
