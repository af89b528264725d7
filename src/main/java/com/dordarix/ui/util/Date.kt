package com.dordarix.ui.util

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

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
