package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.config.Brands
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The "event_name" JSON field carries each subclass's SerialName, so this event is written and
 * read as "event_name": "Link Opened".
 */
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {
    @Serializable
    @SerialName("Link Opened")
    data class LinkOpened(
        val properties : Properties
    ) : TrackingEvent() {

        @Serializable
        data class Properties(
            @SerialName("task_name")
            val taskName: String,

            @SerialName("assignment_id")
            val assignmentId: Int,

            @SerialName("program_name")
            val programName : String,

            @SerialName("program_id")
            val programId: Int?,

            @SerialName("has_link")
            val hasLink: Boolean,
        )

        /**
         * SU is the only brand listed for this event.
         */
        override fun brands(): List<Brands> = listOf(
            Brands.SU
        )
    }
}
