/*
 * Lowers the stored water amount by 8, floored at 0, and reports it as a decrease through the
 * optional callback.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal

/**
 * Decrease current progress by 8
 */
class ViewDecrease(
    private val water: MacroGoal,
    private val onAmountUpdated: ((Int, Int, Boolean, Boolean) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // From 5: -3 becomes 0, and the step is still reported as 8.
        val newAmount = water.value.toInt() - 8
        onAmountUpdated?.invoke(maxOf(newAmount, 0), 8, false, false)
    }
}
