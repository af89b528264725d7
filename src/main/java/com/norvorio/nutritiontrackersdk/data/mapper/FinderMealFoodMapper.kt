/*
 * Turns a remote food logged in a meal into the finder's consumed-food model, with 0 for missing
 * ids and amounts and empty strings for missing text, and with the nutrient group built from the
 * nutrients in the SDK configuration.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.MealFood
import com.norvorio.nutritiontrackersdk.util.populateNutrientGroup
import javax.inject.Inject

/**
 * Mapper to transform from MealFood to ConsumedFood
 */
internal class FinderMealFoodMapper @Inject constructor(
    private val sdkConfig: SdkConfiguration,
) : Mapper<MealFood, FinderResult.Meal.ConsumedFood> {
    override fun map(input: MealFood): FinderResult.Meal.ConsumedFood {
        // The unit is the consumed unit if non-empty, else the default unit, else empty, so an
        // empty consumed unit still falls back; the image prefers imageUrl over photo.
        return FinderResult.Meal.ConsumedFood(
            id = input.id,
            foodId = input.foodId ?: 0L,
            name = input.name ?: "",
            mealIdent = input.mealIdent ?: "",
            imgUrl = input.imageUrl ?: input.photo ?: "",
            nutrientGroup = input.populateNutrientGroup(nutrients = sdkConfig.config.nutrients),
            grams = input.consumedGrams ?: 0f,
            amount = input.consumedAmount ?: 0f,
            unit = input.consumedUnit?.takeIf { it.isNotEmpty() } ?: input.defaultUnit ?: "",
            isPending = input.isPending,
            alcoholCarbsPercentage = input.consumedAlcoholPercentage,
        )
    }
}
