/*
 * Handles edits to the protein field by clearing its error flag and storing the new value. When
 * automatic calorie calculation is on, it also clears the calorie error and rebuilds the calorie
 * text from carbs, fat and protein.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.norvorio.nutritiontrackersdk.util.calcCalories

internal class ProteinChangeHandler(
    private val isProteinError: MutableState<Boolean>,
    private val protein: MutableState<TextFieldValue>,
    private val autoCalculateCal: MutableState<Boolean>,
    private val totalCarbs: MutableState<TextFieldValue>,
    private val totalFat: MutableState<TextFieldValue>,
    private val calories: MutableState<TextFieldValue>,
    private val isCaloriesError: MutableState<Boolean>,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        isProteinError.value = false
        // This is written first so that protein.value.text below already holds the edited text
        // when calories are recalculated.
        protein.value = it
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
