/*
 * Serializes a full goal record as a JSON request body, mapping camelCase properties to snake_case
 * keys through SerialName.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is non-null and has no default, so each one must be supplied.
 */
@Serializable
data class GoalUpdateRequest(
    val category: String,
    @SerialName("closed_date") val closedDate: String,
    @SerialName("creation_date") val creationDate: String,
    @SerialName("goal_description") val goalDescription: String,
    @SerialName("goal_title") val goalTitle: String,
    val id: String,
    @SerialName("member_id") val memberId: String,
    val status: String,
    @SerialName("target_date") val targetDate: String
)
