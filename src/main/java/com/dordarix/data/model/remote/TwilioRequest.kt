/*
 * Serializable request holding one member ID, encoded under the JSON key member_id.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TwilioRequest(
    @SerialName("member_id")
    val memberId: String
)
