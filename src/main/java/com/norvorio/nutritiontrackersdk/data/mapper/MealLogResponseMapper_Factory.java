/*
 * Builds MealLogResponseMapper objects for Dagger from an SdkConfiguration and two list mappers,
 * one turning remote MealFood entries into FinderResult.Meal.ConsumedFood and one turning
 * MealRecipe entries into FinderResult.Meal.ConsumedRecipe. The constructor and create only store
 * the providers; get resolves them and forwards the values to newInstance, which keeps the order
 * configuration, food list mapper, recipe list mapper.
 */
package com.norvorio.nutritiontrackersdk.data.mapper;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult;
import com.norvorio.nutritiontrackersdk.data.model.remote.MealFood;
import com.norvorio.nutritiontrackersdk.data.model.remote.MealRecipe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealLogResponseMapper_Factory implements Factory<MealLogResponseMapper> {
  private final Provider<SdkConfiguration> sdkConfigProvider;

  /**
   * Its input type parameter differs from the recipe list mapper's, so the two providers cannot be
   * swapped without a compile error.
   */
  private final Provider<NullableInputListMapper<MealFood, FinderResult.Meal.ConsumedFood>> consumedFoodListMapperProvider;

  private final Provider<NullableInputListMapper<MealRecipe, FinderResult.Meal.ConsumedRecipe>> consumedRecipeListMapperProvider;

  public MealLogResponseMapper_Factory(Provider<SdkConfiguration> sdkConfigProvider,
      Provider<NullableInputListMapper<MealFood, FinderResult.Meal.ConsumedFood>> consumedFoodListMapperProvider,
      Provider<NullableInputListMapper<MealRecipe, FinderResult.Meal.ConsumedRecipe>> consumedRecipeListMapperProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
    this.consumedFoodListMapperProvider = consumedFoodListMapperProvider;
    this.consumedRecipeListMapperProvider = consumedRecipeListMapperProvider;
  }

  @Override
  public MealLogResponseMapper get() {
    // Providers are resolved left to right in the order newInstance expects; an exception from any
    // of them propagates before a mapper is created.
    return newInstance(sdkConfigProvider.get(), consumedFoodListMapperProvider.get(), consumedRecipeListMapperProvider.get());
  }

  public static MealLogResponseMapper_Factory create(
      Provider<SdkConfiguration> sdkConfigProvider,
      Provider<NullableInputListMapper<MealFood, FinderResult.Meal.ConsumedFood>> consumedFoodListMapperProvider,
      Provider<NullableInputListMapper<MealRecipe, FinderResult.Meal.ConsumedRecipe>> consumedRecipeListMapperProvider) {
    return new MealLogResponseMapper_Factory(sdkConfigProvider, consumedFoodListMapperProvider, consumedRecipeListMapperProvider);
  }

  public static MealLogResponseMapper newInstance(SdkConfiguration sdkConfig,
      NullableInputListMapper<MealFood, FinderResult.Meal.ConsumedFood> consumedFoodListMapper,
      NullableInputListMapper<MealRecipe, FinderResult.Meal.ConsumedRecipe> consumedRecipeListMapper) {
    return new MealLogResponseMapper(sdkConfig, consumedFoodListMapper, consumedRecipeListMapper);
  }
}
