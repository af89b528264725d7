/*
 * Decodes a sugar entry from JSON; unlike Sodium it has no is_divider key, and multiply_factor
 * must be an integer.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Sugar(
    @SerialName("multiply_factor") val multiplyFactor: Int,
    val name: String,
    val unit: String
)
