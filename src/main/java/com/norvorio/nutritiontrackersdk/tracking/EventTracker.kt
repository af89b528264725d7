/*
 * Publishes tracking events and screen views as two separate hot streams. Each track overload
 * passes an item on only when its brands contain the brand read from the configuration at that
 * call. Module code calls track, and outside collectors subscribe to events or screens.
 */
package com.norvorio.nutritiontrackersdk.tracking

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingScreen

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class EventTracker @Inject constructor(
    private val sdkConfiguration: SdkConfiguration
) {

    /**
     * With no replay or buffer, emit suspends until every current collector takes the item, and
     * items sent with no collector are lost.
     */
    private val _events = MutableSharedFlow<TrackingEvent>()
    val events: SharedFlow<TrackingEvent> = _events.asSharedFlow()

    private val _screens = MutableSharedFlow<TrackingScreen>()
    val screens: SharedFlow<TrackingScreen> = _screens.asSharedFlow()

    // Only events meant for the configured brand are emitted
    internal suspend fun track(event: TrackingEvent) {
        if (sdkConfiguration.brand in event.brands()) {
            _events.emit(event)
        }
    }

    // Only screens meant for the configured brand are emitted
    internal suspend fun track(screen: TrackingScreen) {
        if (sdkConfiguration.brand in screen.brands()) {
            _screens.emit(screen)
        }
    }
}
