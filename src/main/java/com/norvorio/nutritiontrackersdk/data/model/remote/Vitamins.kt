/*
 * Model for kotlinx.serialization that maps snake_case JSON keys onto two flags, an integer
 * factor, a name and a unit.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Vitamins(
    @SerialName(value = "is_bold")
    val isBold: Boolean,
    @SerialName(value = "is_divider")
    val isDivider: Boolean,
    @SerialName(value = "multiply_factor")
    val multiplyFactor: Int,
    val name: String,
    val unit: String,
)
