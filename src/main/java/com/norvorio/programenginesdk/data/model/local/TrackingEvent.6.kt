package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.config.Brands
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * When serialized as TrackingEvent, the JSON gets "event_name" set to the subclass SerialName,
 * e.g. "Task Opened", so renaming a SerialName changes the emitted event name.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {
    abstract fun brands(): List<Brands>

    @Serializable
    @SerialName("Task Opened")
    data class TaskOpened(val properties: Properties) : TrackingEvent() {
        // These fields are nested under "properties", using the snake_case keys; program_id is the
        // only nullable field.
        @Serializable
        data class Properties(
            @SerialName("task_name")
            val taskName: String,
            @SerialName("assignment_id")
            val assignmentId: Int,
            @SerialName("program_name")
            val programName: String,
            @SerialName("program_id")
            val programId: Int?,
            @SerialName("is_completed")
            val isCompleted: Boolean,
            @SerialName("has_video")
            val hasVideo: Boolean,
        )

        override fun brands() = listOf(Brands.SU)
    }

}
