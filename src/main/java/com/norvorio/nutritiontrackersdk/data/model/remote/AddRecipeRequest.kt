/*
 * Serializable recipe payload of optional name, notes, servings count and image id, the last keyed
 * image_id.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddRecipeRequest(
    val name: String?,
    val notes: String?,
    val servings: Int?,
    @SerialName("image_id")
    val imageId: Long?
)
