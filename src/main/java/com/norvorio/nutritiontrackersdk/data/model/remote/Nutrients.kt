/*
 * Holds one set of nutrient values decoded from JSON with kotlinx.serialization, with one typed
 * property per nutrient.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case JSON keys to these camelCase properties, and because no property has
 * a default, decoding fails if any key is absent.
 */
@Serializable
data class Nutrients(
    val calories: Calories,
    val carbs: Carbs,
    val cholesterol: Cholesterol,
    val fat: Fat,
    @SerialName("fat_saturated") val fatSaturated: FatSaturated,
    val fiber: Fiber,
    val protein: Protein,
    val sodium: Sodium,
    val sugar: Sugar,
    val water: Water,
    val vitamins: Vitamins,
    @SerialName("vitamin_a") val vitaminA: VitaminA,
    @SerialName("vitamin_c") val vitaminC: VitaminC,
    val calcium: Calcium,
    val iron: Iron,
    @SerialName("net_carbs") val netCarbs: NetCarbs,
    val phosphorus: Phosphorus,
    val potassium: Potassium,
)
