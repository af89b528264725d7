/*
 * Routes tracking events, screens and network events into three hot flows for outside collectors.
 * Events and screens pass only when their brands include the configured brand; network events
 * always pass.
 */
package com.norvorio.programenginesdk.tracking

import com.norvorio.programenginesdk.config.SdkConfiguration
import com.norvorio.programenginesdk.data.model.local.SdkNetworkEvent
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.model.local.TrackingScreen
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class EventTracker @Inject constructor(
    private val sdkConfiguration: SdkConfiguration
) {
    // Events
    private val _events = MutableSharedFlow<TrackingEvent>()
    val events = _events.asSharedFlow()

    // Screens
    private val _screens = MutableSharedFlow<TrackingScreen>()
    val screens = _screens.asSharedFlow()

    // Network Events
    private val _networkEvent = MutableSharedFlow<SdkNetworkEvent>()
    val networkEvent = _networkEvent.asSharedFlow()

    internal suspend fun track(event: TrackingEvent) {
        // With no initParams the lookup uses null, so the event is kept only if brands() contains
        // null.
        if(event.brands().contains(sdkConfiguration.initParams?.brand)) {
            // Suspends until every current collector takes the event, as the flow has no buffer;
            // with no collectors the event is dropped.
            _events.emit(event)
        }
    }

    internal suspend fun track(event: TrackingScreen) {
        if(event.brands().contains(sdkConfiguration.initParams?.brand)) {
            _screens.emit(event)
        }
    }

    internal suspend fun track(networkEvent: SdkNetworkEvent) {
        _networkEvent.emit(networkEvent)
    }
}
