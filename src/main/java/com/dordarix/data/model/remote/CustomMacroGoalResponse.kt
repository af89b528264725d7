/*
 * Models a server reply, decoded with kotlinx.serialization, that carries status text and an
 * optional custom macro goal record.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomMacroGoalResponse(
    val success: String? = null,
    val message: String? = null,
    val error: String? = null,
    @SerialName("data") val customMacro: CustomMacro? = null
) {
    /**
     * Numbers, ids and timestamps all stay nullable strings, so callers parse them and handle
     * absent keys themselves.
     */
    @Serializable
    data class CustomMacro(
        val calories: String? = null,
        val carbs: String? = null,
        @SerialName("created_at") val createdAt: String? = null,
        val fat: String? = null,
        val fiber: String? = null,
        @SerialName("goals_set_by") val goalsSetBy: String? = null,
        val id: String? = null,
        @SerialName("member_id") val memberId: String? = null,
        val protein: String? = null,
        @SerialName("set_days") val setDays: String? = null,
        @SerialName("set_name") val setName: String? = null,
        @SerialName("set_number") val setNumber: String? = null,
        @SerialName("updated_at") val updatedAt: String? = null,
        val water: String? = null
    )
}
