/*
 * Defines the kotlinx.serialization model that a remote task workout is decoded into, mapping
 * snake_case JSON keys to Kotlin properties through SerialName. The top-level response carries
 * task metadata, scheduling flags and timestamps, a pillar and an optional polymorphic action
 * whose subtype is picked by the class discriminator. The workout_af and workout_smart actions
 * each wrap a nested payload with call-to-action texts, optional WorkoutSettings, section previews
 * and a build token. Reading a decoded response therefore means matching the action subtype first
 * and then unwrapping its payload. WorkoutAfDetails and its content are a separate structure of
 * numeric workout measures and are not Action subtypes.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, any property without a default value is a required key, even when
 * it is nullable, as action, className and taskInt are. Decoding fails if such a key is absent but
 * accepts an explicit JSON null. Properties declared with = null may be omitted entirely. pillar
 * is the only non-nullable property, so it must be present and must not be null.
 */
@Serializable
data class TaskWorkoutResponse(
    val action: Action?,
    @SerialName("assignment_id")
    val assignmentId: Int? = null,
    @SerialName("class_name")
    val className: String?,
    @SerialName("coach_avatar")
    val coachAvatar: String?,
    @SerialName("coach_name")
    val coachName: String?,
    @SerialName("completed_int")
    val completedInt: Long? = null,
    @SerialName("created_int")
    val createdInt: Long? = null,
    @SerialName("creator_avatar")
    val creatorAvatar: String?,
    @SerialName("creator_name")
    val creatorName: String?,
    val description: String?,
    val duration: String?,
    val equipment: List<Equipment>? = null,
    @SerialName("graphic_url")
    val graphicUrl: String? = null,
    @SerialName("graphic_url_details")
    val graphicUrlDetails: String? = null,
    @SerialName("id")
    val id: Int? = null,
    @SerialName("brand_user_id")
    val brandUserId: String? = null,
    @SerialName("member_id")
    val memberId: Int? = null,
    val intensity: String?,
    @SerialName("is_completed")
    val isCompleted: Boolean?,
    @SerialName("is_manually_completed")
    val isManuallyCompleted: Boolean? = null,
    @SerialName("is_future")
    val isFuture: Boolean? = null,
    @SerialName("is_past")
    val isPast: Boolean? = null,
    @SerialName("is_today")
    val isToday: Boolean? = null,
    val location: String?,
    @SerialName("start_str")
    val startStr: String? = null,
    val name: String?,
    @SerialName("order_text")
    val orderText: String? = null,
    @SerialName("pillar")
    val pillar: PillarRemote,
    @SerialName("poster_url")
    val posterUrl: String? = null,
    @SerialName("task_date")
    val taskDate: String?,
    @SerialName("task_int")
    val taskInt: Long?,
    @SerialName("task_week")
    val taskWeek: String?,
    @SerialName("updated_int")
    val updatedInt: Long? = null,
    @SerialName("video_url")
    val videoUrl: String? = null,
    @SerialName("program_id")
    val programId: Int? = null,
    @SerialName("program_name")
    val programName: String? = null,
    @SerialName("is_started")
    val isStarted: Boolean?,
    @SerialName("is_no_editing")
    val isNoEditing: Boolean? = null,
    @SerialName("is_no_repeating")
    val isNoRepeating: Boolean? = null,
    @SerialName("summary")
    val summary: List<TaskSummary>? = null,
    @SerialName("is_liked")
    val isLiked: Boolean? = null,
    @SerialName("workout_type")
    val workoutType: String? = null,
    @SerialName("workout_body_parts")
    val workoutBodyParts: List<BodyPart>? = null,
    @SerialName("alternate_workouts")
    val alternateWorkouts: List<TaskWorkoutAlternateResponse>? = null
) {
    /**
     * Decoded polymorphically by the class discriminator value; an unknown value fails decoding
     * unless the Json configuration handles it.
     *
     * Decoding picks the subtype by matching the JSON class discriminator to each subclass's
     * SerialName, so "workout_smart" selects WorkoutSmartAction.
     */
    @Serializable
    sealed class Action

    // Has no SerialName, so its discriminator value is the class's fully qualified name. Because
    // it has no properties, it decodes from an object that carries only that discriminator.
    @Serializable
    data object UnregisteredAction : Action()

    // Selected when the discriminator is "workout_af". The outer action and its nested payload
    // share the name WorkoutAf, so code outside this class must write
    // TaskWorkoutResponse.WorkoutAf.WorkoutAf to reach the payload type.
    @SerialName("workout_af")
    @Serializable
    data class WorkoutAf(
        // The payload sits under a key with the same name as the discriminator and may be null.
        // Resolves to the nested WorkoutAf payload class below
        @SerialName("workout_af") val workoutAf: WorkoutAf?,
    ) : Action() {

        /**
         * actionId, cta_complete_text and cta_pending_text have no defaults, so their keys must
         * appear, though each may be null. cta_close_text, workout_settings, sections and
         * build_token may be left out. Its settings use the same WorkoutSettings shape as the
         * smart payload.
         */
        @Serializable
        data class WorkoutAf(
            @SerialName("action_id")
            val actionId: Int?,
            @SerialName("cta_complete_text")
            val ctaCompleteText: String?,
            @SerialName("cta_pending_text")
            val ctaPendingText: String?,
            @SerialName("cta_close_text")
            val ctaCloseText: String? = null,
            @SerialName("workout_settings")
            val settings: WorkoutSettings? = null,
            @SerialName("sections")
            val sections: List<SectionPreview>? = null,
            @SerialName("build_token")
            val buildToken: String? = null
        )
    }

    // Not an Action subtype, so the discriminator never selects it. Its properties have no
    // SerialName, so the JSON keys must match the Kotlin names exactly, for example workCumTimer
    // and totalTimeReal rather than snake_case. id, work, level, strain, workCumTimer,
    // totalTimeReal, workDuration and totalTime are non-null, so each must be present with a
    // number. rpe, ame and content must be present but may be null.
    @Serializable
    data class WorkoutAfDetails(
        val id: Int,
        val rpe: Float?,
        val ame: Float?,
        val work: Int,
        val level: Int,
        val strain: Double,
        val workCumTimer: Int,
        val totalTimeReal: Int,
        val workDuration: Int,
        val totalTime: Int,
        val content: WorkoutAfContent?,
    ) {
        /**
         * The JSON key is spelled adaptative_feedback. The SerialName keeps that exact spelling so
         * the differently spelled Kotlin property still binds to it, and the key must be present
         * because the property has no default.
         */
        @Serializable
        data class WorkoutAfContent(
            @SerialName("adaptative_feedback") val adaptiveFeedback: String?,
        )
    }

    // Every field is optional in JSON and defaults to null.
    @Serializable
    data class WorkoutSettings(
        @SerialName("repeat_workout_id")
        var repeatWorkoutId: Int? = null,
        @SerialName("is_creating_task")
        var isCreatingTask: Boolean? = null,
        @SerialName("member_id")
        var memberId: Int? = null,
        @SerialName("region_ident")
        var regionIdent: String? = null,
        @SerialName("cta_pending_text")
        var ctaPendingText: String? = null,
        @SerialName("cta_complete_text")
        var ctaCompleteText: String? = null,
        @SerialName("cta_close_text")
        val ctaCloseText: String? = null,
        @SerialName("is_using_sections")
        var isUsingSections: Boolean? = null,
        @SerialName("company_task_id")
        val companyTaskId: Int? = null,
        @SerialName("company_workout_id")
        val companyWorkoutId: Int? = null,
        @SerialName("company_user_id")
        val companyUserId: String? = null,
        @SerialName("is_started")
        val isStarted: Boolean? = null,
        @SerialName("workout_id")
        val workoutId: Int? = null,
        @SerialName("company_coach_id")
        val companyCoachId: String? = null,
        @SerialName("coach_name")
        val coachName: String? = null,
        @SerialName("coach_avatar")
        val coachAvatar: String? = null,
        @SerialName("bodypart_focus")
        val bodypartFocus: String? = null,
        @SerialName("duration_seconds")
        var durationSeconds: Int? = null,
        @SerialName("equipment")
        val equipment: String? = null,
        @SerialName("selected_equipment")
        val selectedEquipment: String? = null,
        @SerialName("name")
        val name: String? = null,
        @SerialName("program_ident")
        val programIdent: String? = null,
        @SerialName("stream_id")
        val streamId: Int? = null,
        @SerialName("workout_type")
        val workoutType: String? = null,
        @SerialName("intensity_mod")
        val intensityMod: String? = null,
        @SerialName("intensity")
        var intensity: Int? = null,
        @SerialName("assignment_id")
        var assignmentId: Int? = null,
        @SerialName("build_token")
        var buildToken: String? = null,
        @SerialName("creator_avatar")
        var creatorAvatar: String? = null,
        @SerialName("creator_name")
        var creatorName: String? = null,
    )

    // Action carrying a "smart" workout payload.
    @Serializable
    @SerialName("workout_smart")
    data class WorkoutSmartAction(
        @SerialName("workout_smart")
        val workoutSmart: WorkoutSmart?,
    ) : Action() {

        // Mirrors the workout_af payload but has no action id. Only the two CTA texts are required
        // keys, and settings is read from workout_settings. sections needs no SerialName because
        // its Kotlin name already equals the JSON key.
        @Serializable
        data class WorkoutSmart(
            @SerialName("cta_complete_text")
            val ctaCompleteText: String?,
            @SerialName("cta_pending_text")
            val ctaPendingText: String?,
            @SerialName("workout_settings")
            val settings: WorkoutSettings? = null,
            @SerialName("cta_close_text")
            val ctaCloseText: String? = null,
            @SerialName("build_token")
            val buildToken: String? = null,
            val sections: List<SectionPreview>? = null,
        )
    }
}
