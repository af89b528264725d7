/*
 * Accepts a workout and discards it without any effect.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.WorkoutData

private object IgnoreWorkoutData : (WorkoutData) -> Unit {
    override fun invoke(workout: WorkoutData) {
    }
}
