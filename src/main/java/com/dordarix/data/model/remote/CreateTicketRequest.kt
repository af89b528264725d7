package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payload for creating a new support ticket.
 */
@Serializable
data class CreateTicketRequest(
    @SerialName("ticket_email") val ticketEmail: String,
    @SerialName("ticket_subject") val ticketSubject: String,
    @SerialName("ticket_content") val ticketContent: String,
    @SerialName("ticket_category") val ticketCategory: String,
    @SerialName("device_information") val deviceInformation: String = ""
)
