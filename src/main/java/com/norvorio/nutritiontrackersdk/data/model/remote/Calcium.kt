/*
 * Describes one nutrient entry that kotlinx.serialization decodes, with @SerialName mapping
 * snake_case JSON keys to properties.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any of the five keys is absent.
 */
@Serializable
data class Calcium(
    @SerialName("is_bold")
    val isBold: Boolean,
    @SerialName("is_divider")
    val isDivider: Boolean,
    @SerialName("multiply_factor")
    val multiplyFactor: Int,
    val name: String,
    val unit: String
)
