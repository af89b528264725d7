/*
 * Holds one remote record of calorie, nutrient, water and set figures, decoded with
 * kotlinx.serialization, where SerialName maps snake_case JSON keys onto camelCase properties.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is nullable with a null default, so a key missing from the payload decodes to null
 * instead of failing; the timestamps stay raw strings and are not parsed.
 */
@Serializable
data class Set(
    val calories: Int? = null,
    val carbs: Int? = null,
    @SerialName("created_at") val createdAt: String? = null,
    val fat: Int? = null,
    val fiber: Int? = null,
    @SerialName("goals_set_by") val goalsSetBy: String? = null,
    val id: Int? = null,
    @SerialName("member_id") val memberId: Int? = null,
    val protein: Int? = null,
    @SerialName("set_days") val setDays: Int? = null,
    @SerialName("set_name") val setName: String? = null,
    @SerialName("set_number") val setNumber: Int? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    val water: Int? = null,
)
