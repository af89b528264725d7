/*
 * Describes a calorie entry for kotlinx.serialization, with short_name in place of Calcium's
 * is_divider flag.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All five properties are required and non-null, so a missing or null key makes decoding throw.
 */
@Serializable
data class Calories(
    @SerialName("is_bold")
    val isBold: Boolean,
    @SerialName("multiply_factor")
    val multiplyFactor: Int,
    val name: String,
    @SerialName("short_name")
    val shortName: String,
    val unit: String
)
