/*
 * Handles an exception in the save-log flow by setting the save state to Failed, the same state a
 * non-success response produces.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.remote.EnterLogResponse

import kotlinx.coroutines.flow.FlowCollector

internal class SaveDailyLogErrorHandler(
  private val viewModel: DailyLogViewModel,
) : suspend (FlowCollector<EnterLogResponse>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<EnterLogResponse>, e: Throwable) {
    viewModel._saveState.value = SaveState.Failed
  }
}
