/*
 * Describes the JSON payload of a check-in info response for kotlinx.serialization, with an outer
 * wrapper holding a status string and an optional nested check-in record. Decoding fills the outer
 * class first, then the nested `CheckIn` from the `data` object. Nearly every field defaults to
 * null, so a sparse payload still decodes; only the keys without defaults must be present.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * `status` has no default, so a payload without a `status` key fails with a
 * SerializationException. A missing or null `data` key decodes to null, so callers must null-check
 * it before reading check-in fields.
 */
@Serializable
data class CheckInInfoResponse(
    val data: CheckIn? = null,
    val status: String
) {
    @Serializable
    data class CheckIn(
        @SerialName("article_links") val articleLinks: List<Link>? = null,
        @SerialName("average_sas") val averageSas: Int? = null,
        @SerialName("back_photo_id") val backPhotoId: String? = null,
        @SerialName("challenges") val challenges: String? = null,
        @SerialName("check_in_date") val checkInDate: String? = null,
        @SerialName("check_in_start_date") val checkInStartDate: String? = null,
        @SerialName("check_in_score") val checkInScore: String? = null,
        @SerialName("check_in_status") val checkInStatus: String? = null,
        @SerialName("checkin_frequency_weeks") val checkinFrequencyWeeks: Int? = null,
        @SerialName("coach_id") val coachId: String? = null,
        @SerialName("coach_submitted") val coachSubmitted: String? = null,
        @SerialName("coach_submitted_date") val coachSubmittedDate: String? = null,
        @SerialName("completed") val completed: String? = null,
        @SerialName("confidence") val confidence: String? = null,
        @SerialName("current_sets") val currentSets: List<Set>? = null,
        @SerialName("daily_logs") val dailyLogs: List<DailyLog>? = null,
        @SerialName("date_created") val dateCreated: String? = null,
        @SerialName("date_modified") val dateModified: String? = null,
        @SerialName("due_notification") val dueNotification: String? = null,
        @SerialName("feedback") val feedback: String? = null,
        @SerialName("front_photo_id") val frontPhotoId: String? = null,
        @SerialName("future_sets") val futureSets: List<Set>? = null,
        @SerialName("ghost_notification") val ghostNotification: String? = null,
        @SerialName("id") val id: String,
        @SerialName("late_notification") val lateNotification: String? = null,
        @SerialName("member_feedback") val memberFeedback: String? = null,
        @SerialName("member_submitted") val memberSubmitted: String? = null,
        @SerialName("member_submitted_date") val memberSubmittedDate: String? = null,
        @SerialName("missed_notification") val missedNotification: String? = null,
        @SerialName("new_macro_goals") val newMacroGoals: List<NewMacroGoal>? = null,
        @SerialName("number_of_days") val numberOfDays: String? = null,
        @SerialName("path_url") val pathUrl: String? = null,
        @SerialName("photo_back_path") val photoBackPath: String? = null,
        @SerialName("photo_front_path") val photoFrontPath: String? = null,
        @SerialName("photo_side_path") val photoSidePath: String? = null,
        @SerialName("positive_takeaways") val positiveTakeaways: String? = null,
        @SerialName("product_description") val productDescription: String? = null,
        @SerialName("product_type") val productType: String? = null,
        @SerialName("side_photo_id") val sidePhotoId: String? = null,
        @SerialName("top_priority") val topPriority: String? = null,
        @SerialName("total") val total: Total? = null,
        @SerialName("UPID") val uPID: Int? = null,
        @SerialName("user_id") val userId: String? = null,
        @SerialName("video_links") val videoLinks: List<Link>? = null,
        @SerialName("weekly_averages") val weeklyAverages: WeeklyAverages? = null,
        @SerialName("weekly_changes") val weeklyChanges: WeeklyChanges? = null,
        @SerialName("weekly_summary") val weeklySummary: String? = null
    )
}
