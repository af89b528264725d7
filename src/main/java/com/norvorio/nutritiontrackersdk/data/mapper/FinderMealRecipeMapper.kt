/*
 * Turns a remote recipe logged in a meal into the finder's consumed-recipe model, with 0 for
 * missing ids and amounts and empty strings for missing text, and with the nutrient group built
 * from the configured nutrients.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.MealRecipe
import com.norvorio.nutritiontrackersdk.util.populateNutrientGroup
import javax.inject.Inject

/**
 * Mapper to transform from MealRecipe to ConsumedRecipe
 */
internal class FinderMealRecipeMapper @Inject constructor(
    private val sdkConfig: SdkConfiguration,
) : Mapper<MealRecipe, FinderResult.Meal.ConsumedRecipe> {
    override fun map(input: MealRecipe): FinderResult.Meal.ConsumedRecipe {
        // The id and mealId are copied as they are, while a missing recipeId becomes 0; the image
        // prefers imageUrl over photo.
        return FinderResult.Meal.ConsumedRecipe(
            id = input.id,
            mealId = input.mealId,
            recipeId = input.recipeId ?: 0L,
            name = input.name ?: "",
            mealIdent = input.mealIdent ?: "",
            imgUrl = input.imageUrl ?: input.photo ?: "",
            amount = input.consumedAmount ?: 0f,
            nutrientGroup = input.populateNutrientGroup(nutrients = sdkConfig.config.nutrients),
            isPending = input.isPending,
        )
    }
}
