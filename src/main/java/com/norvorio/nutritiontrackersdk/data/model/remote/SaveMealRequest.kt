/*
 * Serializable body with one nullable flag, written under the JSON key is_applied.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SaveMealRequest(
    @SerialName("is_applied")
    val isApplied: Boolean?
)
