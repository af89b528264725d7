/*
 * Holds one logged meal-recipe entry decoded from a remote JSON payload with
 * kotlinx.serialization, and exposes its nutrient values by overriding members of Result.
 * @SerialName maps the payload's snake_case keys onto camelCase properties.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults, such as imageId, isPending and the trailing vitamin and mineral
 * fields, may be missing from the input, and a missing isPending reads as false. id and mealId are
 * non-null with no default, so every payload must supply them.
 */
@Serializable
data class MealRecipe(
    override val calories: Float?,
    override val carbs: Float?,
    override val cholesterol: Float?,
    @SerialName("consumed_amount")
    val consumedAmount: Float?,
    @SerialName("created_int")
    val createdInt: Long?,
    val date: String?,
    override val fat: Float?,
    @SerialName("fat_saturated")
    override val fatSaturated: Float?,
    override val fiber: Float?,
    val id: Long,
    @SerialName("image_id")
    val imageId: Long? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("is_pending")
    val isPending: Boolean = false,
    @SerialName("meal_id")
    val mealId: Long,
    @SerialName("meal_ident")
    val mealIdent: String?,
    @SerialName("member_id")
    val memberId: Long?,
    val name: String?,
    val photo: String?,
    override val protein: Float?,
    @SerialName("recipe_id")
    val recipeId: Long?,
    override val sodium: Float?,
    override val sugar: Float?,
    @SerialName("updated_int")
    val updatedInt: Long?,
    override val vitamins: Float? = null,
    @SerialName("vitamin_a")
    override val vitaminA: Float? = null,
    @SerialName("vitamin_c")
    override val vitaminC: Float? = null,
    override val calcium: Float? = null,
    override val iron: Float? = null,
    @SerialName("net_carbs")
    override val netCarbs: Float? = null,
    override val phosphorus: Float? = null,
    override val potassium: Float? = null
) : Result()
