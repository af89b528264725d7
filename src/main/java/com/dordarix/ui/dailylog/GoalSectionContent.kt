/*
 * A composable wrapper that shows a GoalSection for the daily log's goal. On click, it tells the
 * optional goals handler whether that goal is pending.
 */
package com.dordarix.ui.dailylog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dordarix.data.model.local.GoalStatus
import com.dordarix.ui.goals.GoalSection

/**
 * Wrapper for goal section in the meal log layout
 */
internal class GoalSectionContent(
    private val state: DailyLogUiState,
    private val onGoalsClick: ((Boolean) -> Unit)?
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Throws ClassCastException unless the state is Success.
        val state = state as DailyLogUiState.Success
        // When the state has no goal, nothing is drawn.
        state.goal?.let { goal ->
            GoalSection(
                modifier = Modifier,
                goal = goal,
                onClick = {
                    onGoalsClick?.invoke(goal.status == GoalStatus.PENDING)
                }
            )
        }
    }
}
