/*
 * Maps the serialized key show_daily_log to a string property, kept as text rather than converted.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShowDailyLogFlag(
    @SerialName("show_daily_log") val showDailyLog: String
) : Flag()
