/*
 * Describes a cholesterol nutrient entry decoded from remote JSON with kotlinx.serialization.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike in Carbs, isDivider here is non-nullable, so a JSON null fails decoding.
 */
@Serializable
data class Cholesterol(
    @SerialName("is_divider")
    val isDivider: Boolean,
    @SerialName("multiply_factor")
    val multiplyFactor: Int,
    val name: String,
    val unit: String
)
