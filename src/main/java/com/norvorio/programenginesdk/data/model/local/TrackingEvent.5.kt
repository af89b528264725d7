package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.config.Brands
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Subclasses are told apart in JSON by an "event_name" field, not the default "type".
 */
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    /**
     * This exact text becomes the "event_name" value, so renaming it changes the emitted event.
     */
    @SerialName("Task Completed")
    @Serializable
    data class TaskCompleted(
        val properties: Properties
    ) : TrackingEvent() {

        override fun brands(): List<Brands.SU> = listOf(Brands.SU)

        @Serializable
        data class Properties(
            @SerialName("task_name") val taskName: String,
            @SerialName("assignment_id") val assignmentId: Int,
            @SerialName("program_name") val programName: String,
            @SerialName("program_id") val programId: Int?,
            @SerialName("has_video") val hasVideo: Boolean
        )
    }
}
