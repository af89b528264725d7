/*
 * Models analytics events as a sealed serializable hierarchy, in which each subtype carries its
 * event name and a properties payload for kotlinx.serialization to encode polymorphically.
 */
package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.config.Brands
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    /**
     * This string becomes the discriminator value, e.g. {"event_name":"Plan Workout
     * Opened","properties":{...}}.
     */
    @SerialName("Plan Workout Opened")
    @Serializable
    data class WorkoutOpened(
        val properties: Properties
    ): TrackingEvent() {
        override fun brands() = listOf(Brands.AF)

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
            val programId: Int?,
            val programName: String,
            val isComplete: Boolean,
            val assignmentId: Int,
            val hasVideo: Boolean,
            val isStarted: Boolean,
            val taskId: Int?,
            val streamId: Int?,
            val workoutSource: String
        )
    }

}
