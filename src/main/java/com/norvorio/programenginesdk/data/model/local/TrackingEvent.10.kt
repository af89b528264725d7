package com.norvorio.programenginesdk.data.model.local

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

// Tracking events; in JSON the "event_name" field holds each event's serial name.
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    /**
     * The SerialName, not the class name, is written into "event_name", so this encodes as
     * {"event_name":"Workout Favorited","properties":{...}}. Changing it changes the event name
     * sent.
     */
    @Serializable
    @SerialName("Workout Favorited")
    data class WorkoutFavorited(val properties: Properties) : TrackingEvent() {
        /**
         * JSON keys come from each SerialName, so Kotlin properties can be renamed freely. Only
         * programId and streamId may be null.
         */
        @Serializable
        data class Properties(
            @SerialName("workout_name") val workoutName: String,
            @SerialName("workout_id") val workoutId: Int,
            @SerialName("workout_type") val workoutType: String,
            @SerialName("workout_body_part") val workoutBodyPart: String,
            @SerialName("workout_equipment") val workoutEquipment: String,
            @SerialName("workout_location") val workoutLocation: String,
            @SerialName("workout_duration") val workoutDuration: String,
            @SerialName("workout_intensity") val workoutIntensity: String,
            @SerialName("program_id") val programId: Int?,
            @SerialName("program_name") val programName: String,
            @SerialName("is_complete") val isComplete: Boolean,
            @SerialName("stream_id") val streamId: Int?,
            @SerialName("workout_source") val workoutSource: String
        )
    }

}
