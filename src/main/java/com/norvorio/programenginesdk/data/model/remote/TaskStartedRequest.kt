/*
 * Serializable request body marking an assignment as started or not, using snake_case JSON keys.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskStartedRequest(
    @SerialName("is_started")
    val isStarted: Boolean,
    @SerialName("assignment_id")
    val assignmentId: Int
)
