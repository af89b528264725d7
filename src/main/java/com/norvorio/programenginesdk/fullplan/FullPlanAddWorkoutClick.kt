/*
 * Records WorkoutCreateStarted on the view model, then calls the optional workout callback with 0;
 * with no callback, only the event is sent.
 */
package com.norvorio.programenginesdk.fullplan

import com.norvorio.programenginesdk.data.model.local.TrackingEvent

internal class FullPlanAddWorkoutClick(
    private val viewModel: FullPlanViewModel,
    private val onWorkoutCardClick: ((Int) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(TrackingEvent.WorkoutCreateStarted)
        onWorkoutCardClick?.invoke(0)
    }
}
