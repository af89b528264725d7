/*
 * Accepts a tracking event and does nothing with it.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.TrackingEvent

private object IgnoreTrackingEvent : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
    }
}
