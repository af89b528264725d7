package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal

/**
 * Decrease current progress by 8
 */
class AlternativeDecrease(
    private val water: MacroGoal,
    private val onAmountUpdated: ((Int, Int, Boolean, Boolean) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // Empty or non-numeric value counts as 0, so the result starts negative.
        val newAmount = (water.value.toIntOrNull() ?: 0) - 8
        // Clamped at 0, but still reports a step of 8: 5 becomes 0.
        onAmountUpdated?.invoke(maxOf(newAmount, 0), 8, false, false)
    }
}
