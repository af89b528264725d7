/*
 * Reacts to edits of the amount text field. The raw text is stored unparsed. The result nutrients
 * are then recomputed by calcNutrients from the food's nutrient group, the current unit, the grams
 * per unit and the carbs-from-alcohol fraction, and the result goes into resultNutrientsState.
 */
package com.norvorio.nutritiontrackersdk.fooddetail

import androidx.compose.runtime.MutableState
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup
import com.norvorio.nutritiontrackersdk.util.calcNutrients

private class AmountChange(
    private val food: FinderResult.Food,
    private val amountState: MutableState<String>,
    private val unitState: MutableState<String>,
    private val gramsState: MutableState<Float?>,
    private val carbsFromAlcoholPercentageState: MutableState<Float>,
    private val resultNutrientsState: MutableState<NutrientGroup>,
) {
    operator fun invoke(newValue: String) {
        // The text is stored first because calcNutrients reads amountState.value, so swapping
        // these steps would compute from the previous amount.
        amountState.value = newValue
        val newResultNutrients = calcNutrients(
            nutrientGroup = food.nutrientGroup,
            amount = amountState.value,
            unit = unitState.value,
            grams = gramsState.value,
            carbsFromAlcohol = carbsFromAlcoholPercentageState.value,
        )
        // Composables reading resultNutrientsState recompose with this new group.
        resultNutrientsState.value = newResultNutrients
    }
}
