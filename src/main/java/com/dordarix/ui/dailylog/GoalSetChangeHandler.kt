/*
 * Handles a goal set selection by forwarding the index and then flagging a macro goal update.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState

internal class GoalSetChangeHandler(
    private val onGoalSetChanged: ((Int) -> Unit)?,
    private val triggerMacroGoalUpdate: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onGoalSetChanged?.invoke(index)
        // The flag is set even when the callback is null.
        triggerMacroGoalUpdate.value = true
    }
}
