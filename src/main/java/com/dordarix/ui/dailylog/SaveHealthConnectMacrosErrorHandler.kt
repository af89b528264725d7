/*
 * Stores the thrown exception as the macro sync failure and keeps the other failure fields. Unlike
 * a false result, it does not change the sync state.
 */
package com.dordarix.ui.dailylog

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SaveHealthConnectMacrosErrorHandler(
  private val viewModel: DailyLogViewModel,
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
    viewModel._healthConnectFailure.update { state -> state.copy(macroSyncFailure = e) }
  }
}
