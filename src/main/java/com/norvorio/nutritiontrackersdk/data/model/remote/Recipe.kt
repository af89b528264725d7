/*
 * Models a recipe for JSON decoding with kotlinx.serialization, mapping snake_case keys onto
 * Kotlin properties and exposing its nutrient values through properties overridden from Result.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "Recipe" is the type discriminator that polymorphic serialization of Result
 * writes and matches. Properties with default values may be left out of the input. Under default
 * Json settings, nullable properties without a default, such as createdInt or servings, must still
 * appear, though they may be null.
 */
@Serializable
@SerialName("Recipe")
data class Recipe(
    override val calories: Float?,
    override val carbs: Float?,
    override val cholesterol: Float?,
    @SerialName("created_int")
    val createdInt: Long?,
    override val fat: Float?,
    @SerialName("fat_saturated")
    override val fatSaturated: Float?,
    override val fiber: Float?,
    val foods: List<RecipeFood>?,
    val id: Long,
    @SerialName("image_id")
    val imageId: Long? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("member_id")
    val memberId: Long?,
    val name: String?,
    val notes: String?,
    @SerialName("nutrient_serving_label")
    val nutrientServingLabel: String? = null,
    override val protein: Float?,
    val photo: String? = null,
    val servings: Int?,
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
