/*
 * Binds one workout to a click callback, giving a no-argument handler that passes that workout on.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.WorkoutData

internal class WorkoutClick(
    private val onWorkoutClick: (workout: WorkoutData) -> Unit,
    private val workout: WorkoutData
) : () -> Unit {
    override fun invoke() {
        onWorkoutClick(workout)
    }
}
