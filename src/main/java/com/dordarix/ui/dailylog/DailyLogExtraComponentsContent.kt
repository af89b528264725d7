/*
 * A composable wrapper that draws DailyLogExtraComponents from the daily log state. It passes on
 * the save, workout and macro-goal trigger callbacks it was built with.
 */
package com.dordarix.ui.dailylog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.WorkoutData
import com.dordarix.data.model.remote.EnterLogRequest

/**
 * Wrapper for DailyLogExtraComponents in the meal log layout
 */
internal class DailyLogExtraComponentsContent(
    private val state: DailyLogUiState,
    private val onTriggerSave: (EnterLogRequest, Boolean) -> Unit,
    private val onTrackingEvent: (TrackingEvent, Boolean) -> Unit,
    private val triggerMacroGoalUpdate: MutableState<Boolean>,
    private val onWorkoutClick: (WorkoutData) -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The unchecked cast throws ClassCastException for any state other than Success, so
        // callers must invoke this only while the state is Success.
        val state = state as DailyLogUiState.Success
        // The two-argument tracking callback is narrowed to one argument by always passing true as
        // its flag.
        DailyLogExtraComponents(
            state = state,
            onTriggerSave = onTriggerSave,
            onTrackingEvent = { onTrackingEvent(it, true) },
            triggerMacroGoalUpdate = triggerMacroGoalUpdate,
            onWorkoutClick = onWorkoutClick
        )
    }
}
