package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Maps the snake_case keys of one task workout record. Properties with a "= null" default may be
 * missing from the JSON. Those without a default, such as action, className, intensity and
 * isStarted, are required keys by default in kotlinx.serialization even though they accept an
 * explicit null, so a missing key fails decoding unless the Json instance relaxes this. pillar is
 * the only non-nullable field, so a null or missing pillar rejects the whole record.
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
)
