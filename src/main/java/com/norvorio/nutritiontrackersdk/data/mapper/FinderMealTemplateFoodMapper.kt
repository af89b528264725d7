/*
 * Turns a remote meal template food into the finder's template-food model, with 0 for missing ids
 * and quantities and empty strings for missing text, and with the nutrient group built from the
 * configured nutrients.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplateFood
import com.norvorio.nutritiontrackersdk.util.populateNutrientGroup
import javax.inject.Inject

/**
 * Mapper to transform from MealTemplateFood to TemplateFood
 */
internal class FinderMealTemplateFoodMapper @Inject constructor(
    private val sdkConfig: SdkConfiguration,
) : Mapper<MealTemplateFood, FinderResult.TemplateFood> {
    override fun map(input: MealTemplateFood): FinderResult.TemplateFood {
        // Only photo supplies the image here, and grams, amount and unit come from the added
        // fields rather than consumed ones, while the alcohol percentage comes from the consumed
        // field.
        return FinderResult.TemplateFood(
            id = input.id,
            foodId = input.foodId ?: 0L,
            name = input.name ?: "",
            imgUrl = input.photo ?: "",
            nutrientGroup = input.populateNutrientGroup(nutrients = sdkConfig.config.nutrients),
            nutrientServingLabel = input.nutrientServingLabel ?: "",
            grams = input.addedGrams ?: 0f,
            amount = input.addedAmount ?: 0f,
            unit = input.addedUnit ?: "",
            alcoholCarbsPercentage = input.consumedAlcoholPercentage,
        )
    }
}
