/*
 * Holds one daily log entry as a kotlinx.serialization data class, where SerialName maps each
 * camelCase property to its snake_case JSON key.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so any subset can be built. With default Json
 * settings, properties left at null are not encoded. Properties without SerialName, such as energy
 * or sleep, use their own names as keys. Weight, waist and exercise minutes are strings, not
 * numbers.
 */
@Serializable
data class EnterLogRequest(
    @SerialName("additional_comments") val additionalComments: String? = null,
    @SerialName("alcoholic_drinks") val alcoholicDrinks: Int? = null,
    @SerialName("bowel_movement") val bowelMovement: Boolean? = null,
    @SerialName("current_date") val currentDate: String? = null,
    @SerialName("current_weight") val currentWeight: String? = null,
    @SerialName("eat_out_qty") val eatOutQty: Int? = null,
    val energy: String? = null,
    @SerialName("exercise_description") val exerciseDescription: String? = null,
    @SerialName("exercise_intensity") val exerciseIntensity: Int? = null,
    @SerialName("exercise_minutes") val exerciseMinutes: String? = null,
    val hunger: String? = null,
    val id: String? = null,
    @SerialName("member_id") val memberId: String? = null,
    @SerialName("positive_takeaways") val positiveTakeaways: String? = null,
    val sas: String? = null,
    @SerialName("set_id") val setId: Int? = null,
    val sleep: String? = null,
    val steps: Int? = null,
    @SerialName("unit_of_measurement") val unitOfMeasurement: String? = null,
    val waist: String? = null,
    val workout: Boolean? = null,
    @SerialName("workout_notes") val workoutNotes: String? = null,
)
