/*
 * Holds one metric row decoded by kotlinx.serialization from JSON with snake_case keys, where each
 * field may be null.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Metric(
    @SerialName("label")
    val label: String?,
    @SerialName("completed_tasks")
    val completedTasks: Int?,
    @SerialName("assigned_tasks")
    val assignedTasks: Int?,
)
