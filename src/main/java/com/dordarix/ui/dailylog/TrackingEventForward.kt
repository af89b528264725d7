/*
 * Adapts a two-argument tracking callback to one argument, always passing true as the flag.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.TrackingEvent

internal class TrackingEventForward(private val onTrackingEvent: (TrackingEvent, Boolean) -> Unit): (TrackingEvent) -> Unit {
    override fun invoke(it: TrackingEvent) {
        onTrackingEvent(it, true)
    }
}
