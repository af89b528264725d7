/*
 * Maps one remote Meal into the local FinderResult meal. It builds the nutrient group from the
 * configured nutrients and delegates foods and recipes to injected list mappers, which turn a null
 * list into an empty one. A missing serving label becomes an empty string.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Meal.ConsumedFood
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Meal.ConsumedRecipe
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Meal as ResultMeal
import com.norvorio.nutritiontrackersdk.data.model.remote.Meal
import com.norvorio.nutritiontrackersdk.data.model.remote.MealFood
import com.norvorio.nutritiontrackersdk.data.model.remote.MealRecipe
import com.norvorio.nutritiontrackersdk.util.populateNutrientGroup

import javax.inject.Inject

internal class MealMapper @Inject constructor(
    private val sdkConfig: SdkConfiguration,
    private val mealFoodListMapper: NullableInputListMapper<MealFood, ConsumedFood>,
    private val mealRecipeListMapper: NullableInputListMapper<MealRecipe, ConsumedRecipe>
) : Mapper<Meal, ResultMeal> {
    /**
     * Builds the same fields as MealLogResponseMapper.populateMeal, plus isApplied, but never
     * returns null because the input is non-null.
     */
    override fun map(input: Meal): ResultMeal {
        return ResultMeal(
            id = input.id,
            mealIdent = input.mealIdent,
            icon = input.mealIcon,
            nutrientGroup = populateNutrientGroup(
                input = input,
                nutrients = sdkConfig.config.nutrients
            ),
            nutrientServingLabel = input.nutrientServingLabel.orEmpty(),
            foodList = mealFoodListMapper.map(input.foods),
            recipeList = mealRecipeListMapper.map(input.recipes),
            isApplied = input.isApplied == true
        )
    }
}
