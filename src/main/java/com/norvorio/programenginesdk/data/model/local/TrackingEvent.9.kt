package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.config.Brands
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    @Serializable
    @SerialName("Workout Favorited")
    data class WorkoutFavorited(
        val properties: Properties,
    ) : TrackingEvent() {
        /**
         * Lists Brands.AF as the only brand for this event.
         */
        override fun brands(): List<Brands.AF> = listOf(Brands.AF)
    }

    @Serializable
    @SerialName("Workout Completed")
    class WorkoutCompleted : TrackingEvent() {

        @Serializable
        data class Properties(
            @SerialName("workout_name")
            val workoutName: String,
            @SerialName("workout_id")
            val workoutId: Int,
            @SerialName("workout_type")
            val workoutType: String,
            @SerialName("workout_body_part")
            val workoutBodyPart: String,
            @SerialName("workout_equipment")
            val workoutEquipment: String,
            @SerialName("workout_location")
            val workoutLocation: String,
            @SerialName("workout_duration")
            val workoutDuration: String,
            @SerialName("workout_intensity")
            val workoutIntensity: String,
            @SerialName("workout_publisher")
            val workoutPublisher: String,
            @SerialName("workout_tags")
            val workoutTags: List<String>,
            @SerialName("completed_seconds")
            val completedSeconds: Int,
            @SerialName("completed_minutes")
            val completedMinutes: Int,
            @SerialName("program_id")
            val programId: Int?,
            @SerialName("program_name")
            val programName: String,
            @SerialName("average_heart_rate")
            val averageHeartRate: Int,
            @SerialName("calories_burned")
            val caloriesBurned: Int,
        )
    }

    /**
     * A data object has no fields, so it encodes as just {"event_name": "Workout Create Started"}.
     */
    @Serializable
    @SerialName("Workout Create Started")
    data object WorkoutCreateStarted : TrackingEvent() {
        override fun brands(): List<Brands.AF> = listOf(Brands.AF)
    }

    @Serializable
    @SerialName("Workout Customize Started")
    data object WorkoutCustomizeStarted : TrackingEvent() {
        override fun brands(): List<Brands.AF> = listOf(Brands.AF)
    }
}
