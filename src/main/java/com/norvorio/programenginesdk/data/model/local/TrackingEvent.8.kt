/*
 * Tracking events form a sealed hierarchy for kotlinx.serialization, so each event encodes to JSON
 * with an "event_name" key holding its SerialName, for example "Workout Completed". The
 * workout-completed event nests its details in a Properties object stored under a "properties"
 * key, since the property is named that way and has no SerialName of its own.
 */
package com.norvorio.programenginesdk.data.model.local

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Base class for all tracking events.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    /**
     * Emitted when a user completes a workout.
     */
    @Serializable
    @SerialName("Workout Completed")
    data class WorkoutCompleted(
        private val properties: Properties
    ) : TrackingEvent() {
        /**
         * The var fields for tags, completed seconds and minutes, average heart rate and calories
         * can be changed after the event is built, while the rest are fixed at construction.
         * programId is the only nullable field.
         */
        @Serializable
        data class Properties(
            val workoutName: String,
            val workoutId: Int,
            val workoutType: String,
            val workoutBodyPart: String,
            val workoutEquipment: String,
            val workoutLocation: String,
            val workoutDuration: String,
            val workoutIntensity: String,
            val workoutPublisher: String,
            var workoutTags: List<String>,
            var completedSeconds: Int,
            var completedMinutes: Int,
            val programId: Int?,
            val programName: String,
            var averageHeartRate: Int,
            var caloriesBurned: Int,
        )
    }

}
