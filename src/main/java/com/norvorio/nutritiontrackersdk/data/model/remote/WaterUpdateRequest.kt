/*
 * Request body model for kotlinx.serialization that holds one required integer, serialized under
 * the key "water".
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class WaterUpdateRequest(
    val water: Int,
)
