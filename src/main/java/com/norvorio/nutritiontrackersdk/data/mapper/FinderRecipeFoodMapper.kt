/*
 * Turns a remote recipe ingredient into the same template-food model used for meal templates, with
 * 0 for missing ids and quantities and empty strings for missing text, and with the nutrient group
 * built from the configured nutrients.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.RecipeFood
import com.norvorio.nutritiontrackersdk.util.populateNutrientGroup
import javax.inject.Inject

/**
 * Mapper to transform from RecipeFood to TemplateFood
 */
internal class FinderRecipeFoodMapper @Inject constructor(
    private val sdkConfig: SdkConfiguration,
) : Mapper<RecipeFood, FinderResult.TemplateFood> {
    override fun map(input: RecipeFood): FinderResult.TemplateFood {
        // Unlike the template food mapping, the image prefers imageUrl and falls back to photo,
        // then empty.
        return FinderResult.TemplateFood(
            id = input.id,
            foodId = input.foodId ?: 0L,
            name = input.name ?: "",
            imgUrl = input.imageUrl ?: input.photo ?: "",
            nutrientGroup = input.populateNutrientGroup(nutrients = sdkConfig.config.nutrients),
            nutrientServingLabel = input.nutrientServingLabel ?: "",
            grams = input.addedGrams ?: 0f,
            amount = input.addedAmount ?: 0f,
            unit = input.addedUnit ?: "",
            alcoholCarbsPercentage = input.consumedAlcoholPercentage,
        )
    }
}
