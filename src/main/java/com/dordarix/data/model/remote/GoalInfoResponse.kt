/*
 * Defines the JSON shape of a goal-list reply for kotlinx.serialization, mapping snake_case keys
 * to Kotlin properties.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a reply missing "data" or "status" still decodes, and the goals
 * list is read from the "data" key.
 */
@Serializable
data class GoalInfoResponse(
    @SerialName("data")
    val goals: List<Goal>? = null,
    val status: String? = null
) {
    /**
     * The status field has no default, so decoding a goal object without a status key throws.
     */
    @Serializable
    data class Goal(
        val category: String? = null,
        @SerialName("closed_date")
        val closedDate: String? = null,
        @SerialName("creation_date")
        val creationDate: String? = null,
        @SerialName("goal_description")
        val goalDescription: String? = null,
        @SerialName("goal_title")
        val goalTitle: String? = null,
        val id: String? = null,
        @SerialName("member_id")
        val memberId: String? = null,
        val status: String,
        @SerialName("target_date")
        val targetDate: String? = null
    )
}
