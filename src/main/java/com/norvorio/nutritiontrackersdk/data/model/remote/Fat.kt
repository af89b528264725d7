/*
 * Maps snake_case JSON keys onto these properties via kotlinx.serialization.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless every key is present.
 */
@Serializable
data class Fat(
    @SerialName("is_bold") val isBold: Boolean,
    @SerialName("is_divider") val isDivider: Boolean,
    @SerialName("multiply_factor") val multiplyFactor: Int,
    val name: String,
    @SerialName("short_name") val shortName: String,
    val unit: String
)
