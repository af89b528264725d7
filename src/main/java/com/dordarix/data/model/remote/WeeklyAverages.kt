/*
 * Holds a set of optional numeric metrics decoded with kotlinx.serialization, mapping the
 * payload's snake_case keys onto camelCase Kotlin properties.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable Float that defaults to null, so a payload that lacks a key still
 * decodes and that metric reads as null.
 */
@Serializable
data class WeeklyAverages(
    @SerialName("alcoholic_drinks") val alcoholicDrinks: Float? = null,
    @SerialName("bowel_movement") val bowelMovement: Float? = null,
    val calories: Float? = null,
    val carbs: Float? = null,
    @SerialName("current_weight") val currentWeight: Float? = null,
    @SerialName("eat_out_qty") val eatOutQty: Float? = null,
    val energy: Float? = null,
    @SerialName("exercise_intensity") val exerciseIntensity: Float? = null,
    @SerialName("exercise_minutes") val exerciseMinutes: Float? = null,
    val fat: Float? = null,
    val fiber: Float? = null,
    val hunger: Float? = null,
    val protein: Float? = null,
    val sas: Float? = null,
    val sleep: Float? = null,
    val steps: Float? = null,
    val waist: Float? = null,
    val water: Float? = null
)
