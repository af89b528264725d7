/*
 * Models one day of a remote program response, with its past, today and future flags, its pillar
 * names, its labels and its basic task entries.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null decodes to null; SerialName maps the snake_case keys
 * onto these properties.
 */
@Serializable
data class Day(
    val ident: String?,
    @SerialName("is_future")
    val isFuture: Boolean?,
    @SerialName("is_past")
    val isPast: Boolean?,
    @SerialName("is_today")
    val isToday: Boolean?,
    val pillars: List<String>?,
    val short: String?,
    val tasks: List<TaskBasicResponse>?,
    val weekday: String?,
    @SerialName("weekday_full")
    val weekdayFull: String?
)
