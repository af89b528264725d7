/*
 * Maps a check-in history response to a local status plus the list of past check-ins, with each
 * entry handed to the injected list mapper.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.local.CheckInHistoryInfo
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.remote.CheckInHistoryInfoResponse
import javax.inject.Inject

class CheckInHistoryMapper @Inject constructor(
    private val listMapper: NullableInputListMapper<
            CheckInHistoryInfoResponse.HistoricCheckIn,
            CheckInHistoryInfo.CheckInHistorical
            >
) : Mapper<CheckInHistoryInfoResponse, CheckInHistoryInfo> {
    override fun map(input: CheckInHistoryInfoResponse): CheckInHistoryInfo =
        if (input.status != "success") {
            CheckInHistoryInfo(
                status = RequestStatus.Error(
                    message = input.status
                )
            )
        } else {
            CheckInHistoryInfo(
                status = RequestStatus.Success,
                checkInList = listMapper.map(input = input.data)
            )
        }

}
