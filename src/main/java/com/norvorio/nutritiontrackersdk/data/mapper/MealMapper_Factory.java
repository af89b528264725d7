/*
 * Supplies MealMapper objects, each built from an SdkConfiguration plus list mappers for the
 * meal's consumed foods and consumed recipes. The three providers are fixed when the factory is
 * made through create or the constructor, and every get resolves them once and hands the results
 * to newInstance.
 */
package com.norvorio.nutritiontrackersdk.data.mapper;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult;
import com.norvorio.nutritiontrackersdk.data.model.remote.MealFood;
import com.norvorio.nutritiontrackersdk.data.model.remote.MealRecipe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealMapper_Factory implements Factory<MealMapper> {
  private final Provider<SdkConfiguration> sdkConfigProvider;

  /**
   * Converts remote MealFood entries to FinderResult.Meal.ConsumedFood; it has the same type
   * arguments as the food list mapper taken by MealLogResponseMapper, so one binding can serve
   * both.
   */
  private final Provider<NullableInputListMapper<MealFood, FinderResult.Meal.ConsumedFood>> mealFoodListMapperProvider;

  private final Provider<NullableInputListMapper<MealRecipe, FinderResult.Meal.ConsumedRecipe>> mealRecipeListMapperProvider;

  public MealMapper_Factory(Provider<SdkConfiguration> sdkConfigProvider,
      Provider<NullableInputListMapper<MealFood, FinderResult.Meal.ConsumedFood>> mealFoodListMapperProvider,
      Provider<NullableInputListMapper<MealRecipe, FinderResult.Meal.ConsumedRecipe>> mealRecipeListMapperProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
    this.mealFoodListMapperProvider = mealFoodListMapperProvider;
    this.mealRecipeListMapperProvider = mealRecipeListMapperProvider;
  }

  @Override
  public MealMapper get() {
    // A new MealMapper is built on each call, and the argument order here must match the
    // constructor order used in newInstance.
    return newInstance(sdkConfigProvider.get(), mealFoodListMapperProvider.get(), mealRecipeListMapperProvider.get());
  }

  public static MealMapper_Factory create(Provider<SdkConfiguration> sdkConfigProvider,
          Provider<NullableInputListMapper<MealFood, FinderResult.Meal.ConsumedFood>> mealFoodListMapperProvider,
          Provider<NullableInputListMapper<MealRecipe, FinderResult.Meal.ConsumedRecipe>> mealRecipeListMapperProvider) {
    return new MealMapper_Factory(sdkConfigProvider, mealFoodListMapperProvider, mealRecipeListMapperProvider);
  }

  public static MealMapper newInstance(SdkConfiguration sdkConfig,
          NullableInputListMapper<MealFood, FinderResult.Meal.ConsumedFood> mealFoodListMapper,
          NullableInputListMapper<MealRecipe, FinderResult.Meal.ConsumedRecipe> mealRecipeListMapper) {
    return new MealMapper(sdkConfig, mealFoodListMapper, mealRecipeListMapper);
  }
}
