/*
 * Forwards tracking events and screens to SegmentTracker so the UI never calls the tracker
 * directly.
 */
package com.dordarix.ui.community

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.data.tracking.SegmentTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CommunityViewModel @Inject constructor(
    private val segmentTracker: SegmentTracker,
) : ViewModel() {
    fun trackEvent(event: TrackingEvent) {
        // Each call launches its own coroutine, so this returns at once and pending tracking is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            segmentTracker.track(event)
        }
    }

    fun trackScreen(screen: TrackingScreen) {
        viewModelScope.launch {
            segmentTracker.track(screen)
        }
    }
}
