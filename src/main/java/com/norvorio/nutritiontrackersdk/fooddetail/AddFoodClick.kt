/*
 * Handles the add action of the food detail: it parses the amount text and reports the amount,
 * total grams, unit and carbs-from-alcohol fraction to the optional callback.
 */
package com.norvorio.nutritiontrackersdk.fooddetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

private class AddFoodClick(
    private val focusManager: FocusManager,
    private val onAddClick: ((Float, Float?, String, Float?) -> Unit)?,
    private val amountState: MutableState<String>,
    private val gramsState: MutableState<Float?>,
    private val unitState: MutableState<String>,
    private val carbsFromAlcoholPercentageState: MutableState<Float>,
) {
    operator fun invoke() {
        // Focus is cleared before parsing, so the keyboard closes even when the amount is invalid.
        focusManager.clearFocus()
        // Blank or non-numeric text gives null, and then nothing is reported.
        val amountFl = amountState.value.toFloatOrNull() ?: return
        // Grams per unit times amount: 30 g and amount 2.5 give 75; null grams stay null.
        val totalGrams = gramsState.value?.times(amountFl)
        onAddClick?.invoke(
            amountFl,
            totalGrams,
            unitState.value,
            carbsFromAlcoholPercentageState.value
        )
    }
}
