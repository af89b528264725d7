/*
 * Describes a workout's started, completed and manually-completed flags for one assignment as a
 * serializable request body.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each property to a snake_case JSON key, so assignmentId becomes assignment_id.
 */
@Serializable
data class WorkoutCompleteRequest(
    @SerialName(value = "is_completed") val isCompleted: Boolean,
    @SerialName(value = "is_manually_completed") val isManuallyCompleted: Boolean,
    @SerialName(value = "assignment_id") val assignmentId: Int,
    @SerialName(value = "is_started") val isStarted: Boolean,
)
