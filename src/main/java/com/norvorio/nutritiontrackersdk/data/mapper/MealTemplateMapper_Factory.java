/*
 * Creates MealTemplateMapper objects from an SdkConfiguration and a list mapper that converts
 * remote MealTemplateFood entries into FinderResult.TemplateFood. get reads both providers and
 * passes their values to newInstance, which calls the constructor directly.
 */
package com.norvorio.nutritiontrackersdk.data.mapper;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult;
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplateFood;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealTemplateMapper_Factory implements Factory<MealTemplateMapper> {
  private final Provider<SdkConfiguration> sdkConfigProvider;

  /**
   * FinderResult.TemplateFood is also the output of RecipeMapper's food list mapper, but the input
   * types differ, so the two need separate bindings.
   */
  private final Provider<NullableInputListMapper<MealTemplateFood, FinderResult.TemplateFood>> mealTemplateFoodListMapperProvider;

  public MealTemplateMapper_Factory(Provider<SdkConfiguration> sdkConfigProvider,
      Provider<NullableInputListMapper<MealTemplateFood, FinderResult.TemplateFood>> mealTemplateFoodListMapperProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
    this.mealTemplateFoodListMapperProvider = mealTemplateFoodListMapperProvider;
  }

  @Override
  public MealTemplateMapper get() {
    return newInstance(sdkConfigProvider.get(), mealTemplateFoodListMapperProvider.get());
  }

  public static MealTemplateMapper_Factory create(Provider<SdkConfiguration> sdkConfigProvider,
      Provider<NullableInputListMapper<MealTemplateFood, FinderResult.TemplateFood>> mealTemplateFoodListMapperProvider) {
    return new MealTemplateMapper_Factory(sdkConfigProvider, mealTemplateFoodListMapperProvider);
  }

  /**
   * Static so that code already holding the dependencies can build a mapper without going through
   * any provider.
   */
  public static MealTemplateMapper newInstance(SdkConfiguration sdkConfig,
      NullableInputListMapper<MealTemplateFood, FinderResult.TemplateFood> mealTemplateFoodListMapper) {
    return new MealTemplateMapper(sdkConfig, mealTemplateFoodListMapper);
  }
}
