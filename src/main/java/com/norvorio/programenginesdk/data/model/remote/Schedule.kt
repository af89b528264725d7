/*
 * Holds one decoded schedule response: the current week's days, the previous and next weeks with
 * their identifiers, a date range, timezone, week tasks and title.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null decodes to null, and the dates and timezone stay as
 * unparsed strings.
 */
@Serializable
data class Schedule(
    @SerialName("days")
    val days: List<Day>?,
    @SerialName("next_week")
    val nextWeek: List<Day>?,
    @SerialName("next_week_ident")
    val nextWeekIdent: String?,
    @SerialName("prev_week")
    val prevWeek: List<Day>?,
    @SerialName("prev_week_ident")
    val prevWeekIdent: String?,
    @SerialName("start_date")
    val startDate: String?,
    @SerialName("stop_date")
    val stopDate: String?,
    @SerialName("timezone")
    val timezone: String?,
    @SerialName("week_tasks")
    val weekTasks: List<TaskBasicResponse>?,
    @SerialName("week_title")
    val weekTitle: String?
)
