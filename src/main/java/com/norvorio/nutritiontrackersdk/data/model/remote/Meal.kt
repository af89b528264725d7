/*
 * Models a meal record decoded from snake_case JSON by kotlinx.serialization, with nutrient values
 * that override the properties of Result plus its foods, recipes and identifying fields.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a Meal is encoded polymorphically as a Result, the serial name Meal is its type
 * discriminator. Properties without defaults, even nullable ones like calories, must be present in
 * the input. For createdInt, dayId and updatedInt, a missing key gives 0 but an explicit null
 * stays null.
 */
@Serializable
@SerialName("Meal")
data class Meal(
    override val calories: Float?,
    override val carbs: Float?,
    override val cholesterol: Float?,
    @SerialName("created_int")
    val createdInt: Long? = 0,
    val date: String?,
    @SerialName("day_id")
    val dayId: Long? = 0,
    override val fat: Float?,
    @SerialName("fat_saturated")
    override val fatSaturated: Float?,
    override val fiber: Float?,
    val foods: List<MealFood>?,
    @SerialName("is_applied")
    val isApplied: Boolean?,
    val id: Long = 0,
    @SerialName("meal_ident")
    val mealIdent: String,
    @SerialName("meal_icon")
    val mealIcon: String,
    @SerialName("member_id")
    val memberId: Long?,
    val name: String?,
    @SerialName("nutrient_serving_label")
    val nutrientServingLabel: String? = null,
    override val protein: Float?,
    val recipes: List<MealRecipe>? = null,
    override val sodium: Float?,
    override val sugar: Float?,
    @SerialName("updated_int")
    val updatedInt: Long? = 0,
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
