/*
 * Same shape as FatSaturated: JSON key multiply_factor fills multiplyFactor, and all three fields
 * are required when decoding.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Fiber(
    @SerialName("multiply_factor")
    val multiplyFactor: Int,
    val name: String,
    val unit: String
)
