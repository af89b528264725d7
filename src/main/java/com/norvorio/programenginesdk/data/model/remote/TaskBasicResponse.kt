/*
 * Describes one task as the remote API returns it, decoded with kotlinx.serialization. Snake_case
 * JSON keys map onto camelCase properties through SerialName. Most properties are nullable, but
 * nullability alone does not make a key optional. Only properties with a default can be left out
 * of the payload. The nested Action hierarchy turns the payload's action object into one of
 * several singleton objects, each picked by its serial name.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default, such as pillar and action, must be present for decoding to succeed
 * under default Json settings. The properties defaulting to null (graphicUrl, graphicUrlDetails,
 * startStr and the three program fields) may be absent.
 */
@Serializable
data class TaskBasicResponse(
    @SerialName("class_name")
    val className: String?,
    val id: Int,
    val name: String?,
    val description: String?,
    @SerialName("poster_url")
    val posterUrl: String?,
    @SerialName("graphic_url")
    val graphicUrl: String? = null,
    @SerialName("graphic_url_details")
    val graphicUrlDetails: String? = null,
    @SerialName("video_url")
    val videoUrl: String?,
    @SerialName("creator_avatar")
    val creatorAvatar: String?,
    @SerialName("creator_name")
    val creatorName: String?,
    @SerialName("coach_avatar")
    val coachAvatar: String?,
    @SerialName("coach_name")
    val coachName: String?,
    @SerialName("assignment_id")
    val assignmentId: Int?,
    @SerialName("task_week")
    val taskWeek: String?,
    @SerialName("task_date")
    val taskDate: String?,
    @SerialName("task_int")
    val taskInt: Long?,
    @SerialName("completed_int")
    val completedInt: Long?,
    @SerialName("is_completed")
    val isCompleted: Boolean?,
    @SerialName("created_int")
    val createdInt: Long?,
    @SerialName("updated_int")
    val updatedInt: Long?,
    @SerialName("is_today")
    val isToday: Boolean?,
    @SerialName("is_past")
    val isPast: Boolean?,
    @SerialName("is_future")
    val isFuture: Boolean?,
    val duration: String?,
    val intensity: String?,
    val location: String?,
    @SerialName("start_str")
    val startStr: String? = null,
    @SerialName("order_text")
    val orderText: String?,
    val equipment: List<Equipment>?,
    val pillar: PillarRemote,
    @SerialName("content_type")
    val contentType: String?,
    val action: Action,
    val appointment: Appointment?,
    @SerialName("program_id")
    val programId: Int? = null,
    @SerialName("program_name")
    val programName: String? = null,
    @SerialName("program_type")
    val programType: String? = null
) {
    // Resolved polymorphically by the "type" discriminator of the response
    @Polymorphic
    @Serializable
    sealed class Action

    // Every Action subtype is a stateless data object, so decoding yields a shared instance and
    // equality depends only on the type. For example, the serial name "add_smart_workout" selects
    // AddSmartWorkout.
    @Serializable
    @SerialName("add_smart_workout")
    data object AddSmartWorkout : Action()

    @Serializable
    @SerialName("browser_internal")
    data object BrowseAction : Action()

    @Serializable
    @SerialName("workout_af")
    data object WorkoutAction : Action()

    @Serializable
    @SerialName("workout_smart")
    data object WorkoutSmartAction : Action()

    @Serializable
    @SerialName("weekly_check_in")
    data object WeeklyCheckInAction : Action()

    @Serializable
    @SerialName("daily_log")
    data object DailyLogAction : Action()

    // With no SerialName, its serial name defaults to the fully qualified class name rather than a
    // short snake_case value like its siblings.
    @Suppress("PLUGIN_IS_NOT_ENABLED")
    @Serializable
    data object UnregisteredAction : Action()

    // "none" and "no_cta" are separate serial names, so they decode to two distinct objects.
    @Serializable
    @SerialName("none")
    data object NoneAction : Action()

    @Serializable
    @SerialName("no_cta")
    data object NoCtaAction : Action()

    // This object is separate from the appointment property; decoding one does not fill in the
    // other.
    @Serializable
    @SerialName("appointment_af")
    data object AppointmentAction : Action()
}
