/*
 * A goal-set change callback that forwards the new value to the optional handler and then raises
 * the shared macro-goal update flag.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState

internal class GoalSetChangedHandler(
    private val onGoalSetChanged: ((Int) -> Unit)?,
    private val triggerMacroGoalUpdate: MutableState<Boolean>
): (Int) -> Unit {
    override fun invoke(it: Int) {
        // The flag is set even when the handler is null.
        onGoalSetChanged?.invoke(it)
        // Trigger update of macro goals
        triggerMacroGoalUpdate.value = true
    }
}
