/*
 * Callback taking five Boolean flags, keepWaterGoal through executePendingUpdate; its body is
 * empty, so invoking it changes nothing.
 */
package com.dordarix.ui.dailylog

internal object DailyLogFlagsAction26 : kotlin.jvm.functions.Function5<kotlin.Boolean, kotlin.Boolean, kotlin.Boolean, kotlin.Boolean, kotlin.Boolean, kotlin.Unit> {
  override fun invoke(keepWaterGoal: kotlin.Boolean, keepCaloriesGoal: kotlin.Boolean, keepCarbGoal: kotlin.Boolean, isManual: kotlin.Boolean, executePendingUpdate: kotlin.Boolean) {
  }
}
