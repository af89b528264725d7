/*
 * On a daily log load failure, clears the updating flag and shows the error state.
 */
package com.dordarix.ui.dailylog

import kotlinx.coroutines.flow.FlowCollector

class LoadDailyLogFailure(
  private val viewModel: DailyLogViewModel
) {
  suspend fun FlowCollector<Unit>.invoke(it: Throwable) {
    viewModel._updatingLog.value = false
    viewModel._uiState.value = DailyLogUiState.Error(it)
  }
}
