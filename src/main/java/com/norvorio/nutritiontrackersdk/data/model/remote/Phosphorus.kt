/*
 * Holds one nutrient row decoded from JSON, with @SerialName mapping snake_case keys onto
 * camelCase properties.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so input missing any of the six keys fails to decode.
 */
@Serializable
data class Phosphorus(
    @SerialName("is_bold")
    val isBold: Boolean,
    @SerialName("is_divider")
    val isDivider: Boolean,
    @SerialName("is_footer")
    val isFooter: Boolean,
    @SerialName("multiply_factor")
    val multiplyFactor: Int,
    val name: String,
    val unit: String
)
