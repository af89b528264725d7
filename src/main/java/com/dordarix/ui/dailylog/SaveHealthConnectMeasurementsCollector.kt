/*
 * Checks a Health Connect measurements sync response. Any status other than exactly "success"
 * stores a generic exception as the measurements failure. A success changes no state.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.remote.EnterLogResponse

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SaveHealthConnectMeasurementsCollector(
  private val viewModel: DailyLogViewModel,
) : FlowCollector<EnterLogResponse> {
  override suspend fun emit(value: EnterLogResponse) {
    if (value.status != "success") {
      viewModel._healthConnectFailure.update { state ->
        state.copy(
          measurementsSyncFailure = Exception("Failed to sync Measurements data"),
        )
      }
    }
  }
}
