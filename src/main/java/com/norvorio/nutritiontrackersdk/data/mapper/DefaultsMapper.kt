/*
 * Builds the finder defaults for a food from the remote defaults, picking where the consumed grams
 * come from by which unit is present.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import javax.inject.Inject

/**
 * Mapper to transform from Defaults to Defaults
 */
internal class DefaultsMapper @Inject constructor() : Mapper<Food.Defaults, FinderResult.Food.Defaults> {
    override fun map(input: Food.Defaults): FinderResult.Food.Defaults {
        return FinderResult.Food.Defaults(
            consumedAmount = input.consumedAmount,
            consumedGrams = when {
                // A non-empty consumed unit keeps consumedGrams as given; otherwise a non-empty
                // default unit takes the grams of the embedded food's first serving with that
                // unit, or null if none matches; with neither unit, grams are 0.
                !input.consumedUnit.isNullOrEmpty() -> input.consumedGrams
                !input.defaultUnit.isNullOrEmpty() -> input.food?.servings?.firstOrNull { it.unit == input.defaultUnit }?.grams
                else -> 0f
            },
            consumedUnit = input.consumedUnit ?: "",
            defaultAlcoholPercentage = input.defaultAlcoholPercentage,
        )
    }
}
