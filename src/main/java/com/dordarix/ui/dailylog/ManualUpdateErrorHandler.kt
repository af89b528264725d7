/*
 * Error action for a manual macro update: the caught throwable becomes the cause carried by
 * ManualUpdateState.Failed.
 */
package com.dordarix.ui.dailylog

import kotlinx.coroutines.flow.FlowCollector

internal class ManualUpdateErrorHandler(private val viewModel: DailyLogViewModel) :
    suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend operator fun invoke(
        e: FlowCollector<Boolean>,
        t: Throwable
    ) {
        viewModel._manualUpdateState.value = ManualUpdateState.Failed(t)
    }
}
