/*
 * Holds the fields for adding a custom food as a kotlinx.serialization class, with multi-word
 * properties mapped to snake_case keys through SerialName.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only calories, name, servings and servingQuantity are non-nullable; every other nutrient, flag
 * and imageId accepts null but still has to be passed, since none has a default.
 */
@Serializable
data class AddCustomFoodRequest(
    val calories: Float,
    val carbs: Float?,
    val cholesterol: Float?,
    val fat: Float?,
    @SerialName("fat_saturated")
    val fatSaturated: Float?,
    val fiber: Float?,
    @SerialName("is_auto_calories")
    val isAutoCalories: Boolean?,
    @SerialName("is_using_grams")
    val isUsingGrams: Boolean?,
    val name: String,
    val protein: Float?,
    val servings: List<Food.Serving>,
    @SerialName("serving_quantity")
    val servingQuantity: Int,
    val sodium: Float?,
    val sugar: Float?,
    @SerialName("vitamin_a")
    val vitaminA: Float?,
    @SerialName("vitamin_c")
    val vitaminC: Float?,
    @SerialName("image_id")
    val imageId: Long?
)
