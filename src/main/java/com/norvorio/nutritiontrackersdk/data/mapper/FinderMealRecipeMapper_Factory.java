/*
 * Supplies FinderMealRecipeMapper objects whose only dependency, an SdkConfiguration, is pulled
 * from the stored provider on each get call and handed to newInstance.
 */
package com.norvorio.nutritiontrackersdk.data.mapper;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinderMealRecipeMapper_Factory implements Factory<FinderMealRecipeMapper> {
  private final Provider<SdkConfiguration> sdkConfigProvider;

  public FinderMealRecipeMapper_Factory(Provider<SdkConfiguration> sdkConfigProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
  }

  @Override
  public FinderMealRecipeMapper get() {
    return newInstance(sdkConfigProvider.get());
  }

  /**
   * Unlike the dependency-free factories, no shared instance is kept here: each create call wraps
   * the given provider in a new factory.
   */
  public static FinderMealRecipeMapper_Factory create(Provider<SdkConfiguration> sdkConfigProvider) {
    return new FinderMealRecipeMapper_Factory(sdkConfigProvider);
  }

  public static FinderMealRecipeMapper newInstance(SdkConfiguration sdkConfig) {
    return new FinderMealRecipeMapper(sdkConfig);
  }
}
