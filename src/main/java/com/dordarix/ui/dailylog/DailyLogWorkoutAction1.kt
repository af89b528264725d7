/*
 * Single-argument WorkoutData callback whose empty body discards the workout it receives.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.WorkoutData

internal object DailyLogWorkoutAction1 : kotlin.jvm.functions.Function1<WorkoutData, kotlin.Unit> {
  override fun invoke(workoutData: WorkoutData) {
  }
}
