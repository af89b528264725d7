/*
 * Error action for saving a macro goal set: any throwable sets MacroSetState.Failed, which carries
 * no cause.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.remote.EnterLogResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Its function type fits Flow.catch's action, because a receiver type can stand in for an extra
 * first parameter.
 */
internal class MacroGoalSetErrorHandler(private val viewModel: DailyLogViewModel) :
    suspend (FlowCollector<EnterLogResponse>, Throwable) -> Unit {
    override suspend operator fun invoke(e: FlowCollector<EnterLogResponse>, t: Throwable) {
        viewModel._macroSetState.value = MacroSetState.Failed
    }
}
