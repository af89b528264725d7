package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.norvorio.nutritiontrackersdk.util.calcCalories

internal class AutoCalculateChangeHandler(
    private val autoCalculateCal: MutableState<Boolean>,
    private val totalCarbs: MutableState<TextFieldValue>,
    private val totalFat: MutableState<TextFieldValue>,
    private val protein: MutableState<TextFieldValue>,
    private val calories: MutableState<TextFieldValue>,
    private val isCaloriesError: MutableState<Boolean>
) : (Boolean) -> Unit {

    /**
     * Calories are recomputed from the current carbs, fat and protein text whether the box is
     * being checked or unchecked, which clears the calories error flag.
     */
    override fun invoke(isChecked: Boolean) {
        autoCalculateCal.value = isChecked
        isCaloriesError.value = false
        calories.value = TextFieldValue(
            calcCalories(totalCarbs.value.text, totalFat.value.text, protein.value.text)
        )
    }
}
