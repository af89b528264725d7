/*
 * Holds one daily log record as it arrives from a remote JSON source, decoded and encoded through
 * kotlinx.serialization. Keys that are snake_case in the JSON are mapped onto camelCase properties
 * by SerialName, and keys without an annotation must match the property name exactly. The record
 * also carries nested lists of Set and WorkoutInfo items, which are decoded by their own
 * serializers.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key that is absent or explicitly null
 * decodes to null rather than failing. Under the default Json settings, a key with no matching
 * property makes decoding throw. Most measures, such as weight, calories and steps, are typed
 * String, so callers must parse them before doing arithmetic. Only checkInId and the three photo
 * ids are Long, and setId is Int, so a non-numeric value in those keys fails decoding.
 */
@Serializable
data class DailyLog(
    @SerialName("additional_comments")
    val additionalComments: String? = null,
    val alcohol: String? = null,
    @SerialName("alcoholic_drinks")
    val alcoholicDrinks: String? = null,
    @SerialName("bowel_movement")
    val bowelMovement: String? = null,
    val calories: String? = null,
    val carbs: String? = null,
    @SerialName("check_in_id")
    val checkInId: Long? = null,
    @SerialName("current_date")
    val currentDate: String? = null,
    @SerialName("current_weight")
    val currentWeight: String? = null,
    @SerialName("daily_mcr")
    val dailyMcr: String? = null,
    @SerialName("date_created")
    val dateCreated: String? = null,
    @SerialName("date_index")
    val dateIndex: String? = null,
    @SerialName("date_modified")
    val dateModified: String? = null,
    @SerialName("eat_out")
    val eatOut: String? = null,
    @SerialName("eat_out_qty")
    val eatOutQty: String? = null,
    val energy: String? = null,
    @SerialName("exercise_description")
    val exerciseDescription: String? = null,
    @SerialName("exercise_intensity")
    val exerciseIntensity: String? = null,
    @SerialName("exercise_minutes")
    val exerciseMinutes: String? = null,
    val fat: String? = null,
    val feeling: String? = null,
    val fiber: String? = null,
    val hunger: String? = null,
    val id: String? = null,
    @SerialName("log_photo_back_id")
    val logPhotoBackId: Long? = null,
    @SerialName("log_photo_front_id")
    val logPhotoFrontId: Long? = null,
    @SerialName("log_photo_side_id")
    val logPhotoSideId: Long? = null,
    @SerialName("member_id")
    val memberId: String? = null,
    @SerialName("member_notified")
    val memberNotified: String? = null,
    @SerialName("positive_takeaways")
    val positiveTakeaways: String? = null,
    val protein: String? = null,
    val sas: String? = null,
    @SerialName("set_calories")
    val setCalories: String? = null,
    @SerialName("set_carbs")
    val setCarbs: String? = null,
    @SerialName("set_fat")
    val setFat: String? = null,
    @SerialName("set_fiber")
    val setFiber: String? = null,
    @SerialName("set_id")
    val setId: Int? = null,
    @SerialName("set_name")
    val setName: String? = null,
    @SerialName("set_number")
    val setNumber: String? = null,
    @SerialName("set_protein")
    val setProtein: String? = null,
    @SerialName("set_water")
    val setWater: String? = null,
    val sets: List<Set>? = null,
    val sleep: String? = null,
    val steps: String? = null,
    val waist: String? = null,
    val water: String? = null,
    val workout: String? = null,
    @SerialName("workout_notes")
    val workoutNotes: String? = null,
    val workouts: List<WorkoutInfo>? = null
)
