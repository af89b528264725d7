/*
 * Creates FinderMealTemplateFoodMapper objects for Dagger, resolving the SdkConfiguration provider
 * on every get so the mapper is constructed with the configuration current at that call.
 */
package com.norvorio.nutritiontrackersdk.data.mapper;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinderMealTemplateFoodMapper_Factory implements Factory<FinderMealTemplateFoodMapper> {
  private final Provider<SdkConfiguration> sdkConfigProvider;

  public FinderMealTemplateFoodMapper_Factory(Provider<SdkConfiguration> sdkConfigProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
  }

  @Override
  public FinderMealTemplateFoodMapper get() {
    return newInstance(sdkConfigProvider.get());
  }

  public static FinderMealTemplateFoodMapper_Factory create(
      Provider<SdkConfiguration> sdkConfigProvider) {
    return new FinderMealTemplateFoodMapper_Factory(sdkConfigProvider);
  }

  /**
   * Skips the provider entirely, letting a caller that already holds a configuration build the
   * mapper directly.
   */
  public static FinderMealTemplateFoodMapper newInstance(SdkConfiguration sdkConfig) {
    return new FinderMealTemplateFoodMapper(sdkConfig);
  }
}
