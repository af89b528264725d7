/*
 * Describes a carbohydrate nutrient entry decoded from remote JSON with kotlinx.serialization,
 * mapping snake_case keys to camelCase properties.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isDivider accepts a JSON null; null in any other field fails decoding.
 */
@Serializable
data class Carbs(
    @SerialName("is_bold")
    val isBold: Boolean,
    @SerialName("is_divider")
    val isDivider: Boolean?,
    @SerialName("multiply_factor")
    val multiplyFactor: Int,
    val name: String,
    @SerialName("short_name")
    val shortName: String,
    val unit: String
)
