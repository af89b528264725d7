/*
 * Converts a water increment or decrement click into a WaterLogged tracking event whose amount is
 * sent as text.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.TrackingEvent

internal class WaterLoggedClick(
    private val onTrackingEvent: (TrackingEvent, Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(increment: Boolean) {
        val waterAmount = if (increment) "+8 oz" else "-8 oz"
        onTrackingEvent(
            TrackingEvent.WaterLogged(
                TrackingEvent.WaterLogged.Properties(waterAmount)
            ),
            false
        )
    }
}
