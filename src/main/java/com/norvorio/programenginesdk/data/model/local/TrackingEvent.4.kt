package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.config.Brands
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator(discriminator = "event_name")
sealed class TrackingEvent {

    /**
     * This serial name becomes the "event_name" value set by the discriminator above, so renaming
     * it changes the name of the emitted event.
     */
    @Serializable
    @SerialName("Plan Task Opened")
    data class PlanTaskOpened(val properties: Properties) : TrackingEvent() {
        override fun brands(): List<Brands.AF> {
            return listOf(Brands.AF)
        }

        /**
         * programId is the only property here allowed to be null.
         */
        @Serializable
        data class Properties(
            @SerialName("task_name") val taskName: String,
            @SerialName("assignment_id") val assignmentId: Int,
            @SerialName("task_content_type") val taskContentType: String,
            @SerialName("task_pillar") val taskPillar: String,
            @SerialName("program_id") val programId: Int?,
            @SerialName("program_name") val programName: String,
            @SerialName("is_complete") val isComplete: Boolean,
        )
    }

}
