/*
 * Records the result of a Health Connect macros sync. True sets the sync state to Synced. False
 * leaves that state as it is and stores a generic exception as the macro sync failure.
 */
package com.dordarix.ui.dailylog

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SaveHealthConnectMacrosCollector(
  private val viewModel: DailyLogViewModel,
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value) {
      viewModel._healthConnectSyncState.value = HealthConnectSyncState.Synced
    } else {
      viewModel._healthConnectFailure.update { state ->
        state.copy(
          macroSyncFailure = Exception("Failed to sync Macros data"),
        )
      }
    }
  }
}
