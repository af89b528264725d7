/*
 * Declares a kotlinx.serialization model that decodes a remote plan payload, mapping its
 * snake_case JSON keys onto camelCase properties. Beside scalar plan settings it holds a nested
 * schedule and summary, program ids, week task ids keyed by string, nested programs and today's
 * basic tasks.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is non-nullable. With the default Json settings, properties without a default value must
 * appear in the input, even as null. Properties with defaults may be omitted: a missing
 * plan_cardio_level decodes to 0, while an explicit null decodes to null.
 */
@Serializable
data class PlanResponse(
    @SerialName("class_name") val className: String?,
    @SerialName("created_int") val createdInt: Long?,
    val equipment: List<String>?,
    @SerialName("goal_weight_kg") val goalWeightKg: Float? = 0f,
    val id: Int,
    @SerialName("member_id") val memberId: Int? = null,
    @SerialName("region_ident") val regionIdent: String? = null,
    val name: String?,
    @SerialName("plan_cardio_level") val planCardioLevel: Int? = 0,
    @SerialName("plan_fitness_goals") val planFitnessGoals: List<String>?,
    @SerialName("plan_fitness_level") val planFitnessLevel: Int? = 0,
    @SerialName("plan_overall_strength") val planOverallStrength: Int? = 0,
    @SerialName("plan_pains") val planPains: List<String>?,
    @SerialName("plan_pains_custom") val planPainsCustom: List<String>?,
    @SerialName("plan_weight_lifting_experience") val planWeightLiftingExperience: Int? = 0,
    @SerialName("plan_workout_duration_min") val planWorkoutDurationMin: Int? = 0,
    @SerialName("plan_workout_locations") val planWorkoutLocations: List<String>?,
    @SerialName("plan_workout_per_week") val planWorkoutPerWeek: Int? = 0,
    @SerialName("primary_goal") val primaryGoal: String?,
    val schedule: Schedule?,
    val summary: Summary?,
    @SerialName("updated_int") val updatedInt: Long?,
    @SerialName("brand_ident") val brandIdent: String?,
    @SerialName("plan_program_ids") val planProgramIds: List<Int?>?,
    @SerialName("week_task_ids") val weekTaskIds: Map<String, List<Int>>?,
    val programs: List<ProgramRemote>? = null,
    val today: List<TaskBasicResponse>? = null,
)
