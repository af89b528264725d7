/*
 * Adds 8 to the stored water amount, with a non-numeric value counting as 0, and reports the new
 * amount, step 8 and increase flag true.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal

/**
 * Increase current progress by 8
 */
class AlternativeIncrease(
    private val onAmountUpdated: ((Int, Int, Boolean, Boolean) -> Unit)?,
    private val water: MacroGoal
) : () -> Unit {
    override fun invoke() {
        onAmountUpdated?.invoke(
            ((water.value.toIntOrNull() ?: 0) + 8),
            8,
            true,
            false
        )
    }
}
