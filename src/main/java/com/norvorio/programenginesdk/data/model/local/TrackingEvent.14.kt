package com.norvorio.programenginesdk.data.model.local

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

// Tracking events are told apart in JSON by their "event_name" field.
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {
    /**
     * This name becomes the "event_name" value that picks this subclass when decoding. The fields
     * sit inside a nested "properties" object rather than beside event_name.
     */
    @Serializable
    @SerialName("Workout Started")
    data class WorkoutStarted(
        val properties: Properties
    ) : TrackingEvent() {
        /**
         * The SerialName strings, not the Kotlin names, are the JSON keys, so renaming a property
         * is safe but changing a string changes the payload. No field has a default, so decoding
         * needs every key present. Only the id fields other than assignment_id accept null.
         */
        @Serializable
        data class Properties(
            @SerialName("workout_name") val workoutName: String,
            @SerialName("workout_id") val workoutId: Int?,
            @SerialName("workout_type") val workoutType: String,
            @SerialName("workout_body_part") val workoutBodyPart: String,
            @SerialName("workout_equipment") val workoutEquipment: String,
            @SerialName("workout_location") val workoutLocation: String,
            @SerialName("workout_duration") val workoutDuration: String,
            @SerialName("workout_intensity") val workoutIntensity: String,
            @SerialName("workout_publisher") val workoutPublisher: String,
            @SerialName("workout_tags") val workoutTags: List<String>,
            @SerialName("program_id") val programId: Int?,
            @SerialName("program_name") val programName: String,
            @SerialName("assignment_id") val assignmentId: Int,
            @SerialName("has_video") val hasVideo: Boolean,
            @SerialName("is_started") val isStarted: Boolean,
            @SerialName("task_id") val taskId: Int?,
            @SerialName("stream_id") val streamId: Int?,
            @SerialName("workout_source") val workoutSource: String
        )
    }
}
