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
        val current = water.value.toIntOrNull() ?: 0
        // Clamped at 0, reporting the step actually taken: 5 becomes 0.
        val clamped = maxOf(current - 8, 0)
        onAmountUpdated?.invoke(clamped, current - clamped, false, false)
    }
}
