/*
 * Serializable request holding one member id, encoded under the key member_id.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckInHistoryInfoRequest(
    @SerialName("member_id") val memberId: String
)
