/*
 * Serializable request body carrying two optional strings under the snake_case JSON keys
 * event_type and member_id.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GymPassRequest(
    @SerialName("event_type")
    val eventType: String? = null,
    @SerialName("member_id")
    val memberId: String? = null
)
