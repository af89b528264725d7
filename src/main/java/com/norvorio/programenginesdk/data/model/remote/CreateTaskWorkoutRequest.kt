/*
 * Serializable request body for creating a task workout. Its settings reuse the
 * TaskWorkoutResponse.WorkoutSettings shape, so the settings sent and received match.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * taskWeek and workoutSettings are required. With default Json settings, the ids and flags left at
 * their null defaults are omitted from the encoded body.
 */
@Serializable
data class CreateTaskWorkoutRequest(
    @SerialName("brand_user_id")
    val brandUserId: String? = null,
    @SerialName("member_id")
    val memberId: Int? = null,
    @SerialName("task_week")
    val taskWeek: String,
    @SerialName("workout_settings")
    val workoutSettings: TaskWorkoutResponse.WorkoutSettings,

    @SerialName("is_completed")
    val isCompleted: Boolean? = null,
    @SerialName("is_manually_completed")
    val isManuallyCompleted: Boolean? = null,
    @SerialName("is_started")
    val isStarted: Boolean? = null,
)
