/*
 * Request body naming a member's daily log by member id and a date string.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DailyLogInfoRequest(
    @SerialName("member_id")
    val memberId: Int,
    @SerialName("date_created")
    val dateCreated: String,
)
