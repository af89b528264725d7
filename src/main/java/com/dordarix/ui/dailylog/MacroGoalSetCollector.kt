/*
 * Handles each response from saving a macro goal set. A "success" status reloads the same day's
 * log and macros, which keeps dailyLogId; any other status reports Failed.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.remote.EnterLogResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MacroGoalSetCollector(private val viewModel: DailyLogViewModel) :
    FlowCollector<EnterLogResponse> {
    override suspend fun emit(value: EnterLogResponse) {
        when (value.status) {
            "success" -> viewModel.load(
                isReload = true,
                isReloadForMacros = true,
            )

            else -> viewModel._macroSetState.value = MacroSetState.Failed
        }
    }
}
