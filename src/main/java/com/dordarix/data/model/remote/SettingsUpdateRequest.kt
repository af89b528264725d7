/*
 * Describes a settings update body as a kotlinx.serialization class with eight optional string
 * fields under snake_case keys.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers set only what changes; encoded keys come from
 * SerialName, not the property names.
 */
@Serializable
data class SettingsUpdateRequest(
    @SerialName("check_in_alert") val checkInAlert: String? = null,
    @SerialName("daily_log_alert") val dailyLogAlert: String? = null,
    @SerialName("mfp_username") val mfpUsername: String? = null,
    @SerialName("nutrition_tracker") val trackedMealUnitId: String? = null,
    @SerialName("unit_of_measurement") val storedWeightUnitId: String? = null,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("healthkit_macros") val loggedMealBinaryId: String? = null,
    @SerialName("healthkit_measurements") val syncHealthWeightBinaryId: String? = null
)
