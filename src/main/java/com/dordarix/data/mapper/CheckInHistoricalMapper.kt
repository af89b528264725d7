/*
 * Converts one remote historic check-in into its local form, keeping the id and turning the date
 * string into a timestamp.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.local.CheckInHistoryInfo
import com.dordarix.data.model.remote.CheckInHistoryInfoResponse
import com.dordarix.ui.util.checkInDateFormatter
import com.dordarix.ui.util.toTimestamp
import java.time.LocalDateTime
import javax.inject.Inject

class CheckInHistoricalMapper @Inject constructor() : Mapper<
        CheckInHistoryInfoResponse.HistoricCheckIn,
        CheckInHistoryInfo.CheckInHistorical
        > {
    // A missing id becomes an empty string; a date that doesn't match checkInDateFormatter makes
    // parse throw, and nothing here catches it.
    override fun map(input: CheckInHistoryInfoResponse.HistoricCheckIn): CheckInHistoryInfo.CheckInHistorical =
        CheckInHistoryInfo.CheckInHistorical(
            id = input.id.orEmpty(),
            dateTo = LocalDateTime.parse(input.date, checkInDateFormatter).toTimestamp()
        )
}
