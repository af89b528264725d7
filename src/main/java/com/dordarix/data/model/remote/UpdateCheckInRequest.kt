/*
 * Models a check-in update as a kotlinx-serialization request body in which every field is a
 * string, with multi-word names mapped to snake_case JSON keys.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so callers can set only the fields they change; memberSubmitted is
 * the one non-null field and defaults to the string "0".
 */
@Serializable
data class UpdateCheckInRequest(
    val challenges: String? = null,
    val confidence: String? = null,
    val id: String? = null,
    @SerialName("member_feedback")
    val memberFeedback: String? = null,
    @SerialName("member_submitted")
    val memberSubmitted: String = "0",
    @SerialName("photo_back_id")
    val photoBackId: String? = null,
    @SerialName("photo_front_id")
    val photoFrontId: String? = null,
    @SerialName("photo_side_id")
    val photoSideId: String? = null,
    @SerialName("positive_takeaways")
    val positiveTakeaways: String? = null,
    @SerialName("top_priority")
    val topPriority: String? = null
)
