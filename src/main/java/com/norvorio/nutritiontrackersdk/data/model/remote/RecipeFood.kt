/*
 * Holds one ingredient entry of a recipe as decoded from JSON by kotlinx.serialization, with
 * @SerialName mapping snake_case keys to properties. It overrides the nutrient values declared on
 * Result, so code that reads nutrients through Result can treat it like Result's other subtypes.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, a property without a default, even a nullable one such as
 * addedAmount or createdInt, must appear as a key in the input or decoding fails; only the
 * properties given = null may be left out. id is the only non-nullable property, so a JSON null
 * for it also fails.
 */
@Serializable
data class RecipeFood(
    @SerialName("added_amount")
    val addedAmount: Float?,
    @SerialName("added_grams")
    val addedGrams: Float?,
    @SerialName("added_unit")
    val addedUnit: String?,
    override val calories: Float?,
    override val carbs: Float?,
    override val cholesterol: Float?,
    @SerialName("consumed_alcohol_percentage")
    val consumedAlcoholPercentage: Float? = null,
    @SerialName("created_int")
    val createdInt: Long?,
    override val fat: Float?,
    @SerialName("fat_saturated")
    override val fatSaturated: Float?,
    override val fiber: Float?,
    @SerialName("food_id")
    val foodId: Long?,
    val id: Long,
    @SerialName("image_id")
    val imageId: Long? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("member_id")
    val memberId: Long?,
    val name: String?,
    @SerialName("nutrient_serving_label")
    val nutrientServingLabel: String? = null,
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
