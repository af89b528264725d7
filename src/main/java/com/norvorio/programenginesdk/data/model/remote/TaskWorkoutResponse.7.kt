/*
 * Models a remote response describing an assigned workout task, with every field nullable: build
 * token, assignment and creator, workout details, coach, member, start state and call-to-action
 * texts. The nested WorkoutSettings class holds a wider set of optional settings. Some of its
 * fields mix val and var. Some share names with the response but use different types: intensity,
 * equipment and companyCoachId. Converting between the two classes therefore has to map those
 * fields explicitly.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Serializable

/**
 * The response properties have no default values, so kotlinx.serialization treats each key as
 * required and fails on a missing one, even though null values are accepted. WorkoutSettings
 * defaults everything to null, so it decodes even from an empty object.
 */
@Serializable
data class TaskWorkoutResponse(
    // BUILD TOKEN
    val buildToken: String?,

    // ASSIGNMENT INFO
    val assignmentId: Int?,
    val creatorName: String?,
    val creatorAvatar: String?,

    // WORKOUT INFO
    val workoutId: Int?,
    val companyWorkoutId: Int?,
    val name: String?,
    val workoutType: String?,
    val intensity: String?,
    val equipment: List<Equipment>?,
    val bodypartFocus: String?,

    // COACH INFO
    val coachName: String?,
    val coachAvatar: String?,

    // MEMBER INFO
    val companyCoachId: Int?,
    val memberId: Int?,
    val companyUserId: String?,

    // COMPLETION INFO
    val isStarted: Boolean?,

    // CTA (Call to Action) TEXT
    val ctaPendingText: String?,
    val ctaCompleteText: String?,
    val ctaCloseText: String?,

    ) {
    // Every setting is optional and defaults to null
    @Serializable
    data class WorkoutSettings(
        var repeatWorkoutId: Int? = null,
        var isCreatingTask: Boolean? = null,
        var memberId: Int? = null,
        var regionIdent: String? = null,

        // CTA (Call to Action) TEXT
        var ctaPendingText: String? = null,
        var ctaCompleteText: String? = null,
        val ctaCloseText: String? = null,
        var isUsingSections : Boolean? = null,

        val companyTaskId: Int? = null,
        val companyWorkoutId: Int? = null,
        val companyUserId: String? = null,
        val isStarted: Boolean? = null,
        val workoutId: Int? = null,
        val companyCoachId: String? = null,
        val coachName: String? = null,
        val coachAvatar: String? = null,
        val bodypartFocus: String? = null,
        var durationSeconds: Int? = null,
        val equipment: String? = null,
        val selectedEquipment: String? = null,
        val name: String? = null,
        val programIdent: String? = null,
        val streamId: Int? = null,
        val workoutType: String? = null,
        val intensityMod: String? = null,
        var intensity: Int? = null,

        var assignmentId: Int? = null,
        var buildToken: String? = null,
        var creatorAvatar: String? = null,
        var creatorName: String? = null
    )
}
