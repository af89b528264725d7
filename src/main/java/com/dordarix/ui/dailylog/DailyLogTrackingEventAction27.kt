/*
 * Callback receiving a tracking event and an updateMacros flag; its empty body ignores both.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.TrackingEvent

internal object DailyLogTrackingEventAction27 : kotlin.jvm.functions.Function2<TrackingEvent, kotlin.Boolean, kotlin.Unit> {
  override fun invoke(trackingEvent: TrackingEvent, updateMacros: kotlin.Boolean) {
  }
}
