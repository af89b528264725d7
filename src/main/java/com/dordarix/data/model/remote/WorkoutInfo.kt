/*
 * Maps one workout record's snake_case JSON keys onto Kotlin properties for kotlinx.serialization.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has no default, so decoding fails without it; any other absent key decodes as null.
 */
@Serializable
data class WorkoutInfo(
    @SerialName("daily_log_id") val dailyLogId: Long? = null,
    @SerialName("exercise_description") val exerciseDescription: String? = null,
    @SerialName("exercise_intensity") val exerciseIntensity: String? = null,
    @SerialName("exercise_minutes") val exerciseMinutes: String? = null,
    @SerialName("id") val id: Long,
    @SerialName("member_id") val memberId: String? = null,
    @SerialName("workout_notes") val workoutNotes: String? = null
)
