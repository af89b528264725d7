package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Serializable

/**
 * Nullable fields without a default must still be present in the JSON, even as null, or decoding
 * fails. Fields with defaults may be omitted. pillar must be present and non-null. An omitted
 * isNoEditing, isNoRepeating or isLiked becomes false, but an explicit null stays null.
 */
@Serializable
data class TaskWorkoutResponse(
    val action: Action?,
    val assignmentId: Int? = null,
    val className: String?,
    val coachAvatar: String?,
    val coachName: String?,
    val completedInt: Long? = null,
    val createdInt: Long? = null,
    val creatorAvatar: String?,
    val creatorName: String?,
    val description: String?,
    val duration: String?,
    val equipment: List<Equipment>? = null,
    val graphicUrl: String? = null,
    val graphicUrlDetails: String? = null,
    val id: Int? = null,
    val brandUserId: String? = null,
    val memberId: Int? = null,
    val intensity: String?,
    val isCompleted: Boolean?,
    val isManuallyCompleted: Boolean? = null,
    val isFuture: Boolean? = null,
    val isPast: Boolean? = null,
    val isToday: Boolean? = null,
    val location: String?,
    val startStr: String? = null,
    val name: String?,
    val orderText: String? = null,
    val pillar: PillarRemote,
    val posterUrl: String? = null,
    val taskDate: String?,
    val taskInt: Long?,
    val taskWeek: String?,
    val updatedInt: Long? = null,
    val videoUrl: String? = null,
    val programId: Int? = null,
    val programName: String? = null,
    val isStarted: Boolean?,
    val isNoEditing: Boolean? = false,
    val isNoRepeating: Boolean? = false,
    val summary: List<TaskSummary>? = null,
    val isLiked: Boolean? = false,
    val workoutType: String? = null,
    val workoutBodyParts: List<BodyPart>? = null,
    val alternateWorkouts: List<TaskWorkoutAlternateResponse>? = null,
)
