/*
 * Serializable request body that carries a single nullable meal id under the JSON key meal_id.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddMealRequest(
    @SerialName("meal_id")
    val mealId: Long?
)
