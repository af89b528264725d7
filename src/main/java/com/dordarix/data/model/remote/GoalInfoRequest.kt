/*
 * Request model that serializes memberId under the JSON key member_id.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoalInfoRequest(
    @SerialName("member_id")
    val memberId: String
)
