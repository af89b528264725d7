/*
 * Models one vitamin C entry with the same fields and snake_case key mapping as VitaminA; decoding
 * fails if any key is missing.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VitaminC(
    @SerialName("is_bold")
    val isBold: Boolean,
    @SerialName("is_divider")
    val isDivider: Boolean,
    @SerialName("multiply_factor")
    val multiplyFactor: Int,
    val name: String,
    val unit: String
)
