/*
 * A save callback that ignores the workout it receives and does nothing.
 */
package com.dordarix.ui.workout

import com.dordarix.data.model.local.WorkoutData

private object IgnoreWorkoutSaved : (WorkoutData) -> Unit {
  override fun invoke(it: WorkoutData) {}
}
