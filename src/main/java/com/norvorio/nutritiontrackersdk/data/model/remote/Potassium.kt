/*
 * Has the same fields and key mapping as Phosphorus: one JSON-decoded nutrient row with its
 * display flags.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * multiply_factor decodes as an Int, so a fractional JSON number for it fails decoding.
 */
@Serializable
data class Potassium(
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
