/*
 * Holds an integer multiply factor, a name and a unit, decoded from JSON by kotlinx.serialization.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FatSaturated(
    @SerialName("multiply_factor")
    val multiplyFactor: Int,
    val name: String,
    val unit: String
)
