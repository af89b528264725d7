/*
 * Holds completed and assigned task counts for one pillar, named by a string.
 */
package com.norvorio.programenginesdk.data.model.local

data class StatsMetric(
    val pillar: String,
    val completedTasks: Int,
    val assignedTasks: Int
)
