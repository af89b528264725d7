/*
 * Defines analytics event payloads for JSON encoding with kotlinx.serialization. Encoding through
 * the sealed base writes each subtype's SerialName into the discriminator field beside its own
 * fields.
 */
package com.norvorio.programenginesdk.data.model.local

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

// Tracking events; the "event_name" field selects the concrete event type.
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    /**
     * Encoded as a TrackingEvent, this yields {"event_name":"Workout Started","properties":{...}},
     * so every workout detail sits in one nested object.
     */
    @Serializable
    @SerialName("Workout Started")
    data class WorkoutStarted(val properties: Properties): TrackingEvent() {
        /**
         * Four ids are nullable while assignmentId is required; workoutTags is a var, so the list
         * can be replaced after construction.
         */
        @Serializable
        data class Properties(
            val workoutName: String,
            val workoutId: Int?,
            val workoutType: String,
            val workoutBodyPart: String,
            val workoutEquipment: String,
            val workoutLocation: String,
            val workoutDuration: String,
            val workoutIntensity: String,
            val workoutPublisher: String,
            var workoutTags: List<String>,
            val programId: Int?,
            val programName: String,
            val assignmentId: Int,
            val hasVideo: Boolean,
            val isStarted: Boolean,
            val taskId: Int?,
            val streamId: Int?,
            val workoutSource: String
        )
    }

}
