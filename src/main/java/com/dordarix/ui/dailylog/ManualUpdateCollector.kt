/*
 * Handles the boolean result of a manual macro update. True reloads the same day's log, reports
 * Success and records a CreateRecord event through gymPassTracker; false reports Failed with a
 * fixed message.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.remote.GymPassEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ManualUpdateCollector(private val viewModel: DailyLogViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // load starts a new job and returns at once, so Success is set before the reload
            // finishes.
            viewModel.load(
                isReload = true,
            )
            viewModel._manualUpdateState.value = ManualUpdateState.Success
            viewModel.gymPassTracker.trackGymPassEvent(GymPassEvent.CreateRecord)
        } else {
            viewModel._manualUpdateState.value = ManualUpdateState.Failed(Exception("Failed to update Macros"))
        }
    }
}
