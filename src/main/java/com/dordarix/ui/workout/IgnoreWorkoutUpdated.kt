/*
 * An update callback that ignores the workout it receives and does nothing.
 */
package com.dordarix.ui.workout

import com.dordarix.data.model.local.WorkoutData

private object IgnoreWorkoutUpdated : (WorkoutData) -> Unit {
  override fun invoke(it: WorkoutData) {}
}
