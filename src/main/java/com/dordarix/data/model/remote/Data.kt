package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Raw JSON model for the Twilio token data. All fields are optional.
 */
@Serializable
data class Data(
    @SerialName("access_token")
    val accessToken: String? = null,

    @SerialName("conversation_sid")
    val conversationSid: String? = null,

    @SerialName("unread_messages")
    val unreadMessages: Int? = null,

    @SerialName("readonly")
    val readOnly: Boolean? = null,

    @SerialName("last_coach_message")
    val lastCoachMessage: TwilioLastMessage? = null

)
