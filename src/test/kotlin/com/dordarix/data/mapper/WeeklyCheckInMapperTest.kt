/*
 * Checks WeeklyCheckInMapper in three ways: how three submission flags decide a check-in's status,
 * and how a remote check-in becomes local data. That data has one day per date of its window,
 * picks the coach's submission date over the member's, and gives totals with per-week averages.
 * Failed or empty responses become errors, and Robolectric supplies the application context the
 * mapper is built with.
 */
package com.dordarix.data.mapper

import androidx.test.core.app.ApplicationProvider
import com.dordarix.config.Environment
import com.dordarix.data.model.local.DailyLogData
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.remote.CheckInInfoResponse
import com.dordarix.data.model.remote.DailyLog
import com.dordarix.data.model.remote.Total
import com.dordarix.ui.util.checkInDateFormatter
import com.dordarix.ui.util.toTimestamp
import com.dordarix.ui.weeklycheckin.CheckInStatus
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeeklyCheckInMapperTest {

    private val mapper = WeeklyCheckInMapper(
        linkMapper = NullableInputListMapperImpl(ArticleLinkMapper()),
        dailyLogListMapper = NullableInputListMapperImpl(object : Mapper<DailyLog, DailyLogData> {
            // Maps a log to its id and date only, so the test can see which days came from the
            // response and which the mapper filled in.
            override fun map(input: DailyLog) = DailyLogData(id = input.id, date = input.dateIndex)
        }),
        environment = Environment.Production,
        appContext = ApplicationProvider.getApplicationContext()
    )

    @Test
    fun `check-in completion - a submission awaits review until completed is 1`() {
        // In these cases a third flag of "1" gives Completed whatever the first two hold.
        // Otherwise a "1" in either of the first two gives PendingReview, and nulls or "0" give
        // Pending.
        assertEquals(CheckInStatus.Pending, parseStatus(null, null, null))
        assertEquals(CheckInStatus.Pending, parseStatus("0", "0", "0"))
        assertEquals(CheckInStatus.PendingReview, parseStatus("1", null, "0"))
        assertEquals(CheckInStatus.PendingReview, parseStatus(null, "1", null))
        assertEquals(CheckInStatus.Completed, parseStatus("1", "1", "1"))
        assertEquals(CheckInStatus.Completed, parseStatus(null, null, "1"))
    }

    @Test
    fun `a check-in lists every day of its window, totals in hours per week, coach date first`() {
        // Worked case: the check-in is created on 2 March at 10:00 and due on 5 March. The
        // expected window runs from 3 March to 5 March, three days, and only 4 March has a log.
        val info = mapper.map(
            CheckInInfoResponse(
                status = "success",
                data = CheckInInfoResponse.CheckIn(
                    id = "c1",
                    dateCreated = "2024-03-02 10:00:00",
                    checkInDate = "2024-03-05 09:00:00",
                    memberSubmitted = "1",
                    memberSubmittedDate = "2024-03-05 08:00:00",
                    coachSubmittedDate = "2024-03-05 12:00:00",
                    checkinFrequencyWeeks = 2,
                    dailyLogs = listOf(DailyLog(id = "L4", dateIndex = "2024-03-04")),
                    total = Total(alcohol = 6, mealsOut = 1, exerciseMinutes = 90),
                )
            )
        )
        assertEquals(RequestStatus.Success, info.status)
        val data = info.checkInData!!
        // The member has submitted but there is no completed flag, so the status stays
        // PendingReview.
        assertEquals(CheckInStatus.PendingReview, data.status)
        assertEquals(LocalDateTime.of(2024, 3, 3, 10, 0).toTimestamp(), data.dateFrom)
        assertEquals(LocalDateTime.parse("2024-03-05 12:00:00", checkInDateFormatter).toTimestamp(), data.dateSubmitted)
        assertEquals(listOf("2024-03-03", "2024-03-04", "2024-03-05"), data.dailyLogs.map { it.date })
        assertEquals(listOf(null, "L4", null), data.dailyLogs.map { it.id })
        // Exercise minutes are given in hours, so 90 minutes becomes 1.5. Each average divides by
        // the two-week frequency: 6/2 = 3, 1/2 = 0.5, 1.5/2 = 0.75.
        assertEquals(listOf(6f, 1f, 1.5f), data.totalThisCheckIn.map { it.measure.value })
        assertEquals(listOf(3f, 0.5f, 0.75f), data.totalThisCheckIn.map { it.average })
    }

    @Test
    fun `a failed status or a success without data maps to an error with no check-in`() {
        val failed = mapper.map(CheckInInfoResponse(status = "not found"))
        assertEquals("not found", (failed.status as RequestStatus.Error).message)
        assertNull(failed.checkInData)
        // A success status with no data still maps to an error, with a fixed message in place of
        // the status.
        val empty = mapper.map(CheckInInfoResponse(status = "success")).status
        assertEquals("No Check-in Info Received", (empty as RequestStatus.Error).message)
    }
}
