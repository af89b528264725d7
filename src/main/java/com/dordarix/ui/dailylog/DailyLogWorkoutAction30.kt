/*
 * WorkoutData callback with an empty body, so any workout passed in is ignored.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.WorkoutData

internal object DailyLogWorkoutAction30 : kotlin.jvm.functions.Function1<WorkoutData, kotlin.Unit> {
  override fun invoke(workoutData: WorkoutData) {
  }
}
