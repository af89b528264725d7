/*
 * Handles edits to the total carbs field by clearing its error flag and storing the new value.
 * When automatic calorie calculation is on, it also clears the calorie error and rebuilds the
 * calorie text from carbs, fat and protein.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.norvorio.nutritiontrackersdk.util.calcCalories

internal class CarbsChangeHandler(
    private val isTotalCarbsError: MutableState<Boolean>,
    private val totalCarbs: MutableState<TextFieldValue>,
    private val autoCalculateCal: MutableState<Boolean>,
    private val totalFat: MutableState<TextFieldValue>,
    private val protein: MutableState<TextFieldValue>,
    private val calories: MutableState<TextFieldValue>,
    private val isCaloriesError: MutableState<Boolean>,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        isTotalCarbsError.value = false
        // This is stored before the recalculation below reads totalCarbs, so calories use the new
        // carbs text rather than the previous one.
        totalCarbs.value = it
        if (autoCalculateCal.value) {
            isCaloriesError.value = false
            calories.value = TextFieldValue(
                calcCalories(
                    totalCarbs.value.text,
                    totalFat.value.text,
                    protein.value.text
                )
            )
        }
    }
}
