/*
 * Carries one macro goal change decoded from JSON, mapping snake_case keys to camelCase
 * properties.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys still decode.
 */
@Serializable
data class NewMacroGoal(
    val change: Float? = null,
    val name: String? = null,
    @SerialName("new_value") val newValue: Float? = null,
    @SerialName("old_value") val oldValue: Float? = null,
    val unit: String? = null
)
