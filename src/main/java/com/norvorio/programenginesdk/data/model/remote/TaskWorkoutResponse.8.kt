/*
 * Describes a workout task that the app reads from a remote source, as two kotlinx.serialization
 * models: the top-level response and a nested settings object. The two use different JSON key
 * styles. The response's keys are its property names in camelCase. WorkoutSettings maps each
 * property to a snake_case key through SerialName. Both give every property a null default, so a
 * payload that leaves out a key still decodes, with that property set to null. When encoding,
 * whether those null defaults are written out depends on the Json instance's encodeDefaults and
 * explicitNulls settings.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property here has a SerialName, so the JSON must use the camelCase names exactly as written,
 * for example "isStarted" and "workoutType". The snake_case keys that WorkoutSettings accepts will
 * not match here. Each element of equipment is decoded with Equipment's own serializer, so
 * Equipment must also be Serializable.
 */
@Serializable
data class TaskWorkoutResponse(
    val assignmentId: Int? = null,
    val coachAvatar: String? = null,
    val coachName: String? = null,
    val creatorAvatar: String? = null,
    val creatorName: String? = null,
    val equipment: List<Equipment>? = null,
    val memberId: Int? = null,
    val intensity: String? = null,
    val name: String? = null,
    val isStarted: Boolean? = null,
    val workoutType: String? = null
) {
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
}
