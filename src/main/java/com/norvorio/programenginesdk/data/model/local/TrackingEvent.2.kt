package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.config.Brands
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {
    abstract fun brands(): List<Brands>

    @Serializable
    @SerialName("Document Opened")
    data class DocumentOpened(val properties: Properties) : TrackingEvent() {
        override fun brands(): List<Brands.SU> = listOf(Brands.SU)

        // A null programId is still written as null, since no default is declared.
        @Serializable
        data class Properties(
            @SerialName("task_name") val taskName: String,
            @SerialName("assignment_id") val assignmentId: Int,
            @SerialName("program_name") val programName: String,
            @SerialName("program_id") val programId: Int?,
            @SerialName("has_document") val hasDocument: Boolean
        )
    }

}
