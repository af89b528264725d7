/*
 * Sample check-in history computed once from the current clock when these top-level values are
 * first initialized. It holds four completed check-ins, each seven days long and followed by a
 * value a fraction of a day later, plus a history list of their ids and dateTo values.
 */
package com.dordarix.data.mock

import com.dordarix.data.model.local.CheckInHistoryInfo
import com.dordarix.data.model.local.CheckInInfo
import com.dordarix.ui.weeklycheckin.CheckInStatus

/**
 * 24 × 60 × 60 × 1000 = 86,400,000 ms; the Long literal keeps later products such as 27 * DAY_MS
 * in Long arithmetic.
 */
const val DAY_MS = 24 * 60 * 60 * 1000L

/**
 * The starts lie 7, 14.3, about 20.9 and 27.5 days before now, roughly a week apart, with uneven
 * fractional offsets.
 */
private val dateFrom2 = System.currentTimeMillis() - 7 * DAY_MS
private val dateFrom3 = System.currentTimeMillis() - 14 * DAY_MS - 3 * DAY_MS / 10
private val dateFrom4 = System.currentTimeMillis() - 20 * DAY_MS - 9 * DAY_MS / 10 + 1
private val dateFrom5 = System.currentTimeMillis() - 27 * DAY_MS - DAY_MS / 2

val checkInMock2 = CheckInInfo(
    "2",
    dateFrom2,
    dateFrom2 + 7 * DAY_MS,
    dateFrom2 + 7 * DAY_MS + DAY_MS / 2,
    CheckInStatus.Completed
)

val checkInMock3 = CheckInInfo(
    "3",
    dateFrom3,
    dateFrom3 + 7 * DAY_MS,
    dateFrom3 + 7 * DAY_MS + 33 * DAY_MS / 100,
    CheckInStatus.Completed
)

val checkInMock4 = CheckInInfo(
    "4",
    dateFrom4,
    dateFrom4 + 7 * DAY_MS,
    dateFrom4 + 7 * DAY_MS + 8 * DAY_MS / 10,
    CheckInStatus.Completed
)

val checkInMock5 = CheckInInfo(
    "5",
    dateFrom5,
    dateFrom5 + 7 * DAY_MS,
    dateFrom5 + 7 * DAY_MS + DAY_MS / 10,
    CheckInStatus.Completed
)

/**
 * The list is ordered newest first, following those start offsets.
 */
val checkInHistoryListMock = listOf(
    CheckInHistoryInfo.CheckInHistorical(checkInMock2.id, checkInMock2.dateTo),
    CheckInHistoryInfo.CheckInHistorical(checkInMock3.id, checkInMock3.dateTo),
    CheckInHistoryInfo.CheckInHistorical(checkInMock4.id, checkInMock4.dateTo),
    CheckInHistoryInfo.CheckInHistorical(checkInMock5.id, checkInMock5.dateTo)
)
