/*
 * Serializable request body that records a recipe eaten for a meal, using snake_case JSON keys.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, and memberId defaults to 0 when the caller omits it.
 */
@Serializable
data class AddMealRecipeRequest(
    val date: String?,
    @SerialName("meal_ident")
    val mealIdent: String?,
    @SerialName("recipe_id")
    val recipeId: Long?,
    @SerialName("consumed_amount")
    val consumedAmount: Float?,
    @SerialName("member_id")
    val memberId: Long? = 0
)
