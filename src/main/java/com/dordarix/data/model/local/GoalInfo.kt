/*
 * Carries one goal's details, with its dates kept as plain strings rather than parsed date values.
 */
package com.dordarix.data.model.local

data class GoalInfo(
    val id: String,
    val title: String,
    val description: String,
    val status: GoalStatus,
    val category: String,
    val creationDate: String,
    val targetDate: String,
    val closedDate: String
)
