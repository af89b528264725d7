/*
 * A click callback that calls the optional goals handler with true only when the stored goal's
 * status is PENDING, and with false otherwise.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.GoalInfo
import com.dordarix.data.model.local.GoalStatus

internal class GoalSectionClickAction(
    private val onGoalsClick: ((Boolean) -> Unit)?,
    private val goal: GoalInfo
): () -> Unit {
    override fun invoke() {
        onGoalsClick?.invoke(goal.status == GoalStatus.PENDING)
    }
}
