/*
 * Serializable request body carrying a message and a member id, with the id serialized under the
 * key member_id.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TwilioSaveLastMessageRequest (
    @SerialName("member_id") val memberId: String,
    val message: String,
)
