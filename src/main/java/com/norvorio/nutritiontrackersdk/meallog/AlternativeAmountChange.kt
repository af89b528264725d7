/*
 * Handles typed water input: converts it with postWaterUnits, diffs it against the stored value,
 * echoes the raw text to the display and reports via the callback.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.runtime.MutableState
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.util.postWaterUnits
import kotlin.math.abs

class AlternativeAmountChange(
    private val water: MacroGoal,
    private val isImperialUnit: Boolean,
    private val onAmountUpdated: ((Int, Int, Boolean, Boolean) -> Unit)?,
    private val waterDisplayValue: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        val waterAmountValue = water.value.toIntOrNull() ?: 0
        // Empty text counts as 0.
        val newAmount = postWaterUnits(
            if (newValue.isEmpty()) "0" else newValue, isImperialUnit
        ).toInt()
        // Stored 20, new 25: diff -5 reports change 5 with the increase flag true; an unchanged
        // amount also sets that flag.
        val diffAmount = waterAmountValue - newAmount
        // Update displayed water amount
        waterDisplayValue.value = newValue
        // Report new amount, size of change and whether it increased
        onAmountUpdated?.invoke(newAmount, abs(diffAmount), (diffAmount <= 0), true)
    }
}
