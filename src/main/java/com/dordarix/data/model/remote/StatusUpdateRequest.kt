/*
 * Serializable request body that pairs a member_id with a status, which defaults to "active" when
 * the caller omits it.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatusUpdateRequest(
    @SerialName("member_id")
    val memberId: String,
    val status: String = "active"
)
