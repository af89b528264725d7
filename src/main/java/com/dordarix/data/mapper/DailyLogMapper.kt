/*
 * Maps a daily-log response to a DailyLogInfo, handing the day itself to DailyLogDataMapper only
 * when the request succeeded.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.local.DailyLogInfo
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.remote.DailyLogInfoResponse
import javax.inject.Inject

class DailyLogMapper @Inject constructor(
    private val dailyLogDataMapper: DailyLogDataMapper
) : Mapper<DailyLogInfoResponse, DailyLogInfo> {
    override fun map(input: DailyLogInfoResponse): DailyLogInfo {
        // A status other than "success" becomes an Error carrying that status; a success without a
        // dailyLog also becomes an Error with a fixed message, so a Success result here always
        // carries mapped data.
        return if (input.status != "success") {
            DailyLogInfo(
                status = RequestStatus.Error(
                    message = input.status
                )
            )
        } else {
            input.dailyLog?.let {
                DailyLogInfo(
                    status = RequestStatus.Success,
                    dailyLogData = dailyLogDataMapper.map(it)
                )
            } ?: DailyLogInfo(
                status = RequestStatus.Error(
                    message = "No DailyLog Info Received"
                )
            )
        }
    }
}
