/*
 * Stores each edited calories text and clears the calories error flag, so a fresh edit drops an
 * error set by a failed save.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class CaloriesChangeHandler(
    private val isCaloriesError: MutableState<Boolean>,
    private val calories: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        isCaloriesError.value = false
        calories.value = it
    }
}
