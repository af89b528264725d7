/*
 * Handles moves of the carbs-from-alcohol slider. The fraction is stored and split into whole
 * carbs and fat percentages. The result nutrients are then recomputed with calcNutrients, using
 * the current amount, unit and grams.
 */
package com.norvorio.nutritiontrackersdk.fooddetail

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup
import com.norvorio.nutritiontrackersdk.util.calcNutrients

private class CarbsSliderChange(
    private val food: FinderResult.Food,
    private val carbsFromAlcoholPercentageState: MutableState<Float>,
    private val carbsState: MutableIntState,
    private val fatState: MutableIntState,
    private val amountState: MutableState<String>,
    private val unitState: MutableState<String>,
    private val gramsState: MutableState<Float?>,
    private val resultNutrientsState: MutableState<NutrientGroup>,
) {
    operator fun invoke(carbs: Float) {
        // The slider fraction splits alcohol calories between carbs and fat percentages.
        val carbsInt = (carbs * 100).toInt()
        val fatInt = 100 - carbsInt
        // Written before calcNutrients, which reads the fraction back from this state as its
        // positional fifth argument.
        carbsFromAlcoholPercentageState.value = carbs
        carbsState.intValue = carbsInt
        fatState.intValue = fatInt
        // Amount, unit and grams are unchanged here, so only the alcohol split alters the result.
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
