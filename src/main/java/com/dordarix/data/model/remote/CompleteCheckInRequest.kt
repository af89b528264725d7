package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same body as UpdateCheckInRequest, but memberSubmitted is "1" so the check-in is submitted, and
 * the week's averages go along.
 */
@Serializable
data class CompleteCheckInRequest(
    val challenges: String? = null,
    val confidence: String? = null,
    @SerialName("member_feedback")
    val memberFeedback: String? = null,
    @SerialName("id")
    val checkInId: String? = null,
    @SerialName("member_submitted")
    val memberSubmitted: String = "1",
    @SerialName("photo_back_id")
    val photoBackId: String? = null,
    @SerialName("photo_front_id")
    val photoFrontId: String? = null,
    @SerialName("photo_side_id")
    val photoSideId: String? = null,
    @SerialName("positive_takeaways")
    val positiveTakeaways: String? = null,
    @SerialName("top_priority")
    val topPriority: String? = null,
    @SerialName("weekly_averages")
    val weeklyAverageData: WeeklyAverages? = null
)
