package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.config.Brands
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    // --- SU Brand ---

    @Serializable
    @SerialName("Video Played")
    data class VideoPlayed(val properties: Properties) : TrackingEvent() {
        override fun brands() = listOf(Brands.SU)

        /**
         * Keys are snake_case in the JSON, and program_id may be null.
         */
        @Serializable
        data class Properties(
            @SerialName("task_name") val taskName: String,
            @SerialName("assignment_id") val assignmentId: Int,
            @SerialName("program_name") val programName: String,
            @SerialName("program_id") val programId: Int?,
        )
    }

    // --- AF Brand ---

    @Serializable
    @SerialName("Workout Completed")
    data class WorkoutCompleted(val properties: Properties) : TrackingEvent() {
        override fun brands() = listOf(Brands.AF)
    }
}
