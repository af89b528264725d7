/*
 * Sends analytics to Segment: track events, screen views and user identity. The init block starts
 * six coroutines on one IO scope. Each collects one flow: the events and screens of the two
 * injected SDK trackers, or this class's own flows, which the two track overloads feed. Each item
 * is serialized to a JSON object and passed to sendTrack or sendScreen, which read a name and
 * properties and call the Segment client. trackIdentify skips the flows and calls identify at
 * once.
 */
package com.dordarix.data.tracking

import android.content.Context
import com.norvorio.programenginesdk.tracking.EventTracker
import com.norvorio.nutritiontrackersdk.tracking.EventTracker as NTEventTracker
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.emptyJsonObject
import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.TrackingScreen
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * One instance per app component, so the six collectors are started once and all events go through
 * one Segment client.
 */
@Singleton
class SegmentTracker @Inject constructor(
    @ApplicationContext val appContext: Context,
    peEventTracker: EventTracker,
    ntEventTracker: NTEventTracker
) {

    /**
     * Default MutableSharedFlow has no replay and no buffer, so emit waits until each current
     * subscriber takes the item, and an item emitted while nobody collects is dropped.
     */
    private val _events = MutableSharedFlow<TrackingEvent>()
    private val events: SharedFlow<TrackingEvent> = _events.asSharedFlow()
    private val _screens = MutableSharedFlow<TrackingScreen>()
    private val screens: SharedFlow<TrackingScreen> = _screens.asSharedFlow()

    /**
     * This class never cancels the scope, so the collectors run for the lifetime of the instance.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    private var analytics: Analytics

    init {
        // Segment queues calls and sends a batch once 3 are waiting or every 10 seconds, whichever
        // comes first; lifecycle tracking adds app lifecycle events automatically.
        analytics = Analytics("YOUR_SEGMENT_WRITE_KEY", appContext) {
            trackApplicationLifecycleEvents = true
            flushAt = 3
            flushInterval = 10
        }

        scope.launch {
            // Encoding and parsing back turns any serializable item into a JsonObject. A failure
            // to serialize, or a result that isn't an object, throws inside the try and only skips
            // that one item.
            peEventTracker.events.onEach {
                try {
                    sendTrack(
                        Json.parseToJsonElement(Json.encodeToString(it))
                            .jsonObject
                    )
                } catch (_: Exception) {
                    // Tracking failures are ignored
                }
            }.collect()
        }

        scope.launch {
            peEventTracker.screens.onEach {
                try {
                    sendScreen(
                        Json.parseToJsonElement(Json.encodeToString(it))
                            .jsonObject
                    )
                } catch (_: Exception) {
                    // Tracking failures are ignored
                }
            }.collect()
        }

        scope.launch {
            ntEventTracker.events.onEach {
                try {
                    sendTrack(
                        Json.parseToJsonElement(Json.encodeToString(it))
                            .jsonObject
                    )
                } catch (_: Exception) {
                    // Tracking failures are ignored
                }
            }.collect()
        }

        scope.launch {
            ntEventTracker.screens.onEach {
                try {
                    sendScreen(
                        Json.parseToJsonElement(Json.encodeToString(it))
                            .jsonObject
                    )
                } catch (_: Exception) {
                    // Tracking failures are ignored
                }
            }.collect()
        }

        scope.launch {
            // Collects what track(TrackingEvent) emits; the same round trip as for the SDK flows
            // applies.
            events.onEach {
                try {
                    sendTrack(
                        Json.parseToJsonElement(Json.encodeToString(it))
                            .jsonObject
                    )
                } catch (_: Exception) {
                    // Tracking failures are ignored
                }
            }.collect()
        }

        scope.launch {
            // Collects what track(TrackingScreen) emits.
            screens.onEach {
                try {
                    sendScreen(
                        Json.parseToJsonElement(Json.encodeToString(it))
                            .jsonObject
                    )
                } catch (_: Exception) {
                    // Tracking failures are ignored
                }
            }.collect()
        }
    }

    /**
     * Builds identify traits only when the profile has an id; otherwise nothing is sent.
     */
    fun trackIdentify(profileInfo: ProfileInfo) {
        val userProfile = profileInfo.userProfile
        val memberId = userProfile?.id
        if (memberId != null) {

            val profileInfoListJson = buildJsonObject {
                put("member_id", memberId)
                put("date_of_birth", userProfile.dateOfBirth)
                // Nullable profile fields become JSON null in the traits rather than being left
                // out.
                put("gender", userProfile.gender)
                put("membership_product", userProfile.membershipProduct)
                put("status", userProfile.status)
                put("current_coach", profileInfo.coachInfo?.fullName)
                // Joins both height parts with a space, e.g. 5 and 10 give "5 10"; a null part
                // appears as the text "null".
                put("height", "${userProfile.heightFirst} ${userProfile.heightSecond}")
                put("starting_weight", userProfile.weight)
                put("created_date", userProfile.dateCreated)
                put("current_weight", userProfile.currentWeight)
                put("orange_theory_fitness", userProfile.orangeTheoryFitness)
                put("anytime_fitness", userProfile.anytimeFitness)
                put("gympass", userProfile.gymPass)
                put("origin", userProfile.origin)
                put("free_trial", userProfile.freeTrial)
            }

            analytics.identify(memberId, profileInfoListJson)
        }
    }

    private fun sendTrack(eventJsonObject: JsonObject) {
        // A missing event_name gives an empty event name. A JsonNull value gives the text "null".
        // A non-primitive value throws, and the caller's catch handles it.
        val eventName = eventJsonObject["event_name"]?.jsonPrimitive?.content ?: ""
        // Uses an empty object when the item has no properties key, so track always gets a
        // properties value.
        val eventProperties = if (eventJsonObject.containsKey("properties")) {
            eventJsonObject["properties"]
        } else {
            emptyJsonObject
        }
        analytics.track(
            eventName,
            eventProperties
        )
    }

    private fun sendScreen(screenJsonObject: JsonObject) {
        // Reads screen_name the same way sendTrack reads event_name.
        val screenName = screenJsonObject["screen_name"]?.jsonPrimitive?.content ?: ""
        val screenProperties = if (screenJsonObject.containsKey("properties")) {
            screenJsonObject["properties"]
        } else {
            emptyJsonObject
        }
        // The third argument, the screen category, is always an empty string.
        analytics.screen(
            screenName,
            screenProperties,
            ""
        )
    }

    /**
     * Suspends until the collector started in init takes the event, since the flow has no buffer.
     */
    suspend fun track(event: TrackingEvent) {
        this._events.emit(event)
    }

    /**
     * Overload picked by argument type; it feeds the screens flow, not the events flow.
     */
    suspend fun track(screen: TrackingScreen) {
        this._screens.emit(screen)
    }
}
