package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class that represents the daily log response.
 * @param status - (string) status of the request
 * @param dailyLog - (DailyLog) info of the daily log, read from the "data" field
 */
@Serializable
data class DailyLogInfoResponse(
    @SerialName("status")
    val status: String,
    @SerialName("data")
    val dailyLog: DailyLog? = null
)
