/*
 * Callback taking a Long entry log id; the empty body ignores it.
 */
package com.dordarix.ui.dailylog

internal object DailyLogLongAction25 : kotlin.jvm.functions.Function1<kotlin.Long, kotlin.Unit> {
  override fun invoke(entrylogId: kotlin.Long) {
  }
}
