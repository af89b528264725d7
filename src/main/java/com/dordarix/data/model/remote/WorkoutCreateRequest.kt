/*
 * Describes the JSON body for creating a workout, mapping each Kotlin property to a snake_case key
 * through SerialName.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields are nullable with null defaults; minutes are held as text.
 */
@Serializable
data class WorkoutCreateRequest(
    @SerialName("daily_log_id")         val dailyLogId: Long? = null,
    @SerialName("exercise_description") val exerciseDescription: String? = null,
    @SerialName("exercise_intensity")   val exerciseIntensity: String? = null,
    @SerialName("exercise_minutes")     val exerciseMinutes: String? = null,
    @SerialName("member_id")            val memberId: String? = null,
    @SerialName("workout_notes")        val workoutNotes: String? = null
)
