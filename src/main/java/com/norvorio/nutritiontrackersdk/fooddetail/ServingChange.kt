/*
 * Applies a chosen serving. Its grams and unit replace the current ones, and the result nutrients
 * are recomputed by calcNutrients from the food's nutrient group with the unchanged amount text
 * and carbs-from-alcohol fraction.
 */
package com.norvorio.nutritiontrackersdk.fooddetail

import androidx.compose.runtime.MutableState
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup
import com.norvorio.nutritiontrackersdk.util.calcNutrients

/**
 * Unlike the other handlers here, it is internal, so other files of the module can build it.
 */
internal class ServingChange(
    private val food: FinderResult.Food,
    private val gramsState: MutableState<Float?>,
    private val unitState: MutableState<String>,
    private val amountState: MutableState<String>,
    private val carbsFromAlcoholPercentageState: MutableState<Float>,
    private val resultNutrientsState: MutableState<NutrientGroup>,
) {
    operator fun invoke(item: FinderResult.Food.Serving) {
        // Both states are set before calcNutrients reads them; a serving with null grams makes
        // AddFoodClick report null total grams.
        gramsState.value = item.grams
        unitState.value = item.unit
        val newResultNutrients = calcNutrients(
            nutrientGroup = food.nutrientGroup,
            amount = amountState.value,
            unit = unitState.value,
            grams = gramsState.value,
            carbsFromAlcoholPercentageState.value,
        )
        resultNutrientsState.value = newResultNutrients
    }
}
