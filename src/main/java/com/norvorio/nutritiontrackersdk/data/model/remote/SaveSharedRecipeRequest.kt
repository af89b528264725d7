/*
 * Request body that carries the id of a shared recipe to save.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id is serialized under the key shared_recipe_id.
 */
@Serializable
data class SaveSharedRecipeRequest(
    @SerialName("shared_recipe_id") val sharedRecipeId: Long
)
