package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable representation of a meal-food relationship.
 */
@SerialName("MealFood")
@Serializable
data class MealFood(
    override val calories: Float?,
    override val carbs: Float?,
    override val cholesterol: Float?,
    @SerialName("consumed_alcohol_percentage")
    val consumedAlcoholPercentage: Float? = null,
    @SerialName("consumed_amount")
    val consumedAmount: Float?,
    @SerialName("consumed_grams")
    val consumedGrams: Float?,
    @SerialName("consumed_unit")
    val consumedUnit: String?,
    @SerialName("created_int")
    val createdInt: Long?,
    val date: String?,
    @SerialName("default_unit")
    val defaultUnit: String?,
    override val fat: Float?,
    @SerialName("fat_saturated")
    override val fatSaturated: Float?,
    override val fiber: Float?,
    @SerialName("food_id")
    val foodId: Long?,
    val id: Long,
    @SerialName("is_pending")
    val isPending: Boolean = false,
    @SerialName("image_id")
    val imageId: Long? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("meal_id")
    val mealId: Long?,
    @SerialName("meal_ident")
    val mealIdent: String?,
    @SerialName("member_id")
    val memberId: Long?,
    val name: String?,
    val photo: String?,
    override val protein: Float?,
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
    override val potassium: Float? = null,
) : Result()
