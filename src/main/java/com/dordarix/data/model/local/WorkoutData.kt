/*
 * Serializable record of one workout entry, linking a daily log, member and exercise type.
 */
package com.dordarix.data.model.local

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input that omits any key.
 */
@Serializable
data class WorkoutData(
    val id: Long? = null,
    val dailyLogId: Long? = null,
    val memberId: String? = null,
    val exerciseTypeId: String? = null,
    val exerciseDuration: String? = null,
    val exerciseIntensity: String? = null,
    val exerciseAdditionalInfo: String? = null
)
