/*
 * Stores an exception thrown by the measurements sync as its failure. Because update with copy
 * replaces only that field, a macro failure recorded next to it stays in place.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.remote.EnterLogResponse

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SaveHealthConnectMeasurementsErrorHandler(
  private val viewModel: DailyLogViewModel,
) : suspend (FlowCollector<EnterLogResponse>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<EnterLogResponse>, e: Throwable) {
    viewModel._healthConnectFailure.update { state -> state.copy(measurementsSyncFailure = e) }
  }
}
