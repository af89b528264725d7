/*
 * Failure callback for a HealthConnectFailureType that ignores the value it receives.
 */
package com.dordarix.ui.dailylog

internal object DailyLogHealthConnectFailureAction31 : kotlin.jvm.functions.Function1<HealthConnectFailureType, kotlin.Unit> {
  override fun invoke(failureType: HealthConnectFailureType) {
  }
}
