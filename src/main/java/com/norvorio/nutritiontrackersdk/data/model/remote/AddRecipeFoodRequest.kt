/*
 * Request body for adding a food to a recipe, with amount, grams, unit and alcohol percentage.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each property to a snake_case JSON key; every field is nullable.
 */
@Serializable
data class AddRecipeFoodRequest(
    @SerialName("added_amount") val addedAmount: Float?,
    @SerialName("added_grams") val addedGrams: Float?,
    @SerialName("added_unit") val addedUnit: String?,
    @SerialName("food_id") val foodId: Long?,
    @SerialName("recipe_id") val recipeId: Long?,
    @SerialName("added_alcohol_percentage") val addedAlcoholPercentage: Float?,
)
