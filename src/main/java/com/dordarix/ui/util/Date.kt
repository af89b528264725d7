package com.dordarix.ui.util

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Midnight in the device's current zone, so the same date gives different values in different
 * zones.
 */
fun LocalDate.toTimestamp(): Long {
    return atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
}

fun LocalDateTime.toTimestamp(): Long {
    return atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}

fun LocalDate.toEpochSecond(): Long {
    return atStartOfDay(ZoneId.systemDefault()).toInstant().epochSecond
}

/**
 * The receiver is epoch seconds, matching toEpochSecond, not the milliseconds from toTimestamp.
 */
fun Long.toLocalDate(): LocalDate {
    return Instant.ofEpochSecond(this).atZone(ZoneId.systemDefault()).toLocalDate()
}

/** Dates of the check-in, profile and goal APIs, e.g. "2023-02-09 14:16:25". */
val checkInDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)

@JvmName("checkInDateFormatterOf")
fun getCheckInDateFormatter(): DateTimeFormatter = checkInDateFormatter

/** Day shown in the daily log header when it is not today, e.g. "Thu, Feb 9". */
val dailyLogDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, MMM d")

/** Daily log dates and the MyFitnessPal request date, e.g. "2023-02-09". */
val healthConnectDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)

/** The stored Health Connect sync start date, e.g. "2023-02-09". */
val healthConnectSyncDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)

/** Next check-in pill, e.g. "Feb 9". */
val nextCheckInDayMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d")

/** Birthday shown on the profile, e.g. "Feb 09, 1990". */
val profileBirthDayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")

/** Month before a day number on the progress charts, e.g. "Feb". */
val progressMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM")

/** Month and year on the lifetime progress chart, e.g. "Feb 2023". */
val progressMonthYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM yyyy")

/** The current-year timeframe label, e.g. "2023". */
val progressTimeframeYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy")

/** "Member since" date on the progress user info, e.g. "April 2023". */
val userProfileMonthYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

/** Day of the month in the check-in review by day, e.g. "09". */
fun getWeeklyCheckInDayFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("dd")

/** Day and month in the check-in edit-day button, e.g. "Feb 9". */
fun getWeeklyCheckInDayMonthFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d")

/** Short week day in the check-in review by day, e.g. "Thu". */
fun getWeeklyCheckInWeekDayFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("EEE")
