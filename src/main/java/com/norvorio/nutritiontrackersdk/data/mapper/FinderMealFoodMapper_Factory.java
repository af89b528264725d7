/*
 * Builds FinderMealFoodMapper objects from an SdkConfiguration obtained through a Dagger Provider;
 * each get reads the provider and passes the result to newInstance.
 */
package com.norvorio.nutritiontrackersdk.data.mapper;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinderMealFoodMapper_Factory implements Factory<FinderMealFoodMapper> {
  private final Provider<SdkConfiguration> sdkConfigProvider;

  public FinderMealFoodMapper_Factory(Provider<SdkConfiguration> sdkConfigProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
  }

  @Override
  public FinderMealFoodMapper get() {
    // The configuration is fetched at get time, not when the factory is made, so each mapper
    // receives whatever the provider returns at that moment.
    return newInstance(sdkConfigProvider.get());
  }

  public static FinderMealFoodMapper_Factory create(Provider<SdkConfiguration> sdkConfigProvider) {
    return new FinderMealFoodMapper_Factory(sdkConfigProvider);
  }

  public static FinderMealFoodMapper newInstance(SdkConfiguration sdkConfig) {
    return new FinderMealFoodMapper(sdkConfig);
  }
}
