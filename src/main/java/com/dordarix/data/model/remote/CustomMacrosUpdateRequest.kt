/*
 * Serializable update of a named set's macro and water targets.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * goalsSetBy defaults to "member", which kotlinx omits from JSON unless encodeDefaults is enabled.
 */
@Serializable
data class CustomMacrosUpdateRequest(
    val carbs: Int,
    val fat: Int,
    val fiber: Int,
    @SerialName("set_id")
    val id: String,
    @SerialName("set_name")
    val name: String,
    val protein: Int,
    val water: Int,
    @SerialName("goals_set_by")
    val goalsSetBy: String = "member",
)
