/*
 * Kotlinx-serialization model of a last message; keys message_sid and is_file are renamed, and
 * absent optional fields decode to null, while sid and timestamp are required.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TwilioLastMessage(
    @SerialName("message_sid")
    val sid: String,
    val body: String? = null,
    val timestamp: Long,
    @SerialName("is_file")
    val isFile: Boolean? = null,
    val attachments: List<Attachment>? = null
)
