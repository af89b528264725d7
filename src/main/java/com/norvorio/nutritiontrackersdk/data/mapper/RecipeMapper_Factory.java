/*
 * Provides RecipeMapper objects built from an SdkConfiguration and a list mapper that turns remote
 * RecipeFood entries into FinderResult.TemplateFood values; get resolves both providers and
 * forwards them, configuration first, to newInstance.
 */
package com.norvorio.nutritiontrackersdk.data.mapper;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult;
import com.norvorio.nutritiontrackersdk.data.model.remote.RecipeFood;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipeMapper_Factory implements Factory<RecipeMapper> {
  private final Provider<SdkConfiguration> sdkConfigProvider;

  /**
   * Only a list mapper with exactly RecipeFood input and FinderResult.TemplateFood output fits
   * this provider's type.
   */
  private final Provider<NullableInputListMapper<RecipeFood, FinderResult.TemplateFood>> foodListMapperProvider;

  public RecipeMapper_Factory(Provider<SdkConfiguration> sdkConfigProvider,
      Provider<NullableInputListMapper<RecipeFood, FinderResult.TemplateFood>> foodListMapperProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
    this.foodListMapperProvider = foodListMapperProvider;
  }

  @Override
  public RecipeMapper get() {
    // Both providers are read on each call, so every RecipeMapper gets the objects they return at
    // that moment.
    return newInstance(sdkConfigProvider.get(), foodListMapperProvider.get());
  }

  public static RecipeMapper_Factory create(Provider<SdkConfiguration> sdkConfigProvider,
      Provider<NullableInputListMapper<RecipeFood, FinderResult.TemplateFood>> foodListMapperProvider) {
    return new RecipeMapper_Factory(sdkConfigProvider, foodListMapperProvider);
  }

  public static RecipeMapper newInstance(SdkConfiguration sdkConfig,
      NullableInputListMapper<RecipeFood, FinderResult.TemplateFood> foodListMapper) {
    return new RecipeMapper(sdkConfig, foodListMapper);
  }
}
