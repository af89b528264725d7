package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.TrackingEvent

/**
 * Forwards a tracking event to [onTrackingEvent] with the flag set to true.
 */
internal class DailyLogTrackingEventHandler(
  private val onTrackingEvent: Function2<TrackingEvent, Boolean, Unit>,
) : Function1<TrackingEvent, Unit> {
  /**
   * Always passes true as the second argument, regardless of the event.
   */
  override fun invoke(event: TrackingEvent) {
    onTrackingEvent.invoke(event, true)
  }
}
