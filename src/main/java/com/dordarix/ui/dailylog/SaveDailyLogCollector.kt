/*
 * Turns each daily-log save response into a save state. Only a status of exactly "success" sets
 * Success and reports a CreateRecord gym-pass event. Any other status sets Failed.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.remote.EnterLogResponse
import com.dordarix.data.model.remote.GymPassEvent

import kotlinx.coroutines.flow.FlowCollector

internal class SaveDailyLogCollector(private val viewModel: DailyLogViewModel) :
  FlowCollector<EnterLogResponse> {
  override suspend fun emit(value: EnterLogResponse) {
    if (value.status == "success") {
      viewModel._saveState.value = SaveState.Success
      viewModel.gymPassTracker.trackGymPassEvent(GymPassEvent.CreateRecord)
    } else {
      viewModel._saveState.value = SaveState.Failed
    }
  }
}
