/*
 * Converts a remote food into the finder's food model, with false for missing flags and empty
 * strings for missing text, and with the nutrient group built from the configured nutrients. It
 * delegates the servings list to the injected list mapper and the defaults to DefaultsMapper.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import com.norvorio.nutritiontrackersdk.util.populateNutrientGroup
import javax.inject.Inject

/**
 * Mapper to transform from Food to Food
 */
internal class FoodMapper @Inject constructor(
    private val sdkConfig: SdkConfiguration,
    private val servingsListMapper: NullableInputListMapper<Food.Serving, FinderResult.Food.Serving>,
    private val defaultsMapper: DefaultsMapper,
) : Mapper<Food, FinderResult.Food> {
    override fun map(input: Food): FinderResult.Food {
        // Custom foods take their image from imageUrl, then photo; other foods use photo only,
        // though imageUrl and imageId are still copied as the custom image fields. Defaults stay
        // null when the remote food has none.
        return FinderResult.Food(
            id = input.id,
            name = input.name ?: "",
            imgUrl = if (input.isCustom == true) input.imageUrl ?: input.photo ?: "" else input.photo ?: "",
            isAutoCalories = input.isAutoCalories ?: false,
            isUsingGrams = input.isUsingGrams ?: false,
            isCustom = input.isCustom ?: false,
            isAlcoholic = input.isAlcohol == true,
            alcoholCarbsPercentage = input.defaultAlcoholPercentage,
            servingQuantity = input.servingQuantity,
            nutrientGroup = input.populateNutrientGroup(nutrients = sdkConfig.config.nutrients),
            nutrientServingLabel = input.nutrientServingLabel ?: "",
            memberId = input.memberId,
            servings = servingsListMapper.map(input.servings),
            defaults = input.defaults?.let { defaultsMapper.map(it) },
            customImageUrl = input.imageUrl,
            customImageId = input.imageId,
        )
    }
}
