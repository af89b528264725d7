/*
 * Raises the stored water amount by 8 and reports the new amount, step 8, increase true and final
 * flag false through the optional callback.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal

/**
 * Increase current progress by 8
 */
class ViewIncrease(
    private val onAmountUpdated: ((Int, Int, Boolean, Boolean) -> Unit)?,
    private val water: MacroGoal
) : () -> Unit {
    override fun invoke() {
        onAmountUpdated?.invoke(
            (water.value.toInt() + 8),
            8,
            true,
            false
        )
    }
}
