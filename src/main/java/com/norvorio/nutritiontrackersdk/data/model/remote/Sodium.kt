/*
 * Decodes a sodium entry from JSON, mapping the snake_case keys to properties; none has a default,
 * so all four keys are required.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Sodium(
    @SerialName("is_divider") val isDivider: Boolean,
    @SerialName("multiply_factor") val multiplyFactor: Int,
    val name: String,
    val unit: String
)
