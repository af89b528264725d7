package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request to set a task's completion state.
 */
@Serializable
data class TaskUpdateRequest(
    @SerialName("is_completed")
    val completed: Boolean
)
