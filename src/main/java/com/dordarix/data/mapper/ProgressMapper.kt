package com.dordarix.data.mapper

import com.dordarix.data.model.local.ProgressInfo
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.remote.ProgressInfoResponse
import javax.inject.Inject

/**
 * A mapper-class to map the [ProgressInfoResponse] to the [ProgressInfo].
 *
 * @property graphMapper of [ProgressInfoResponse.Graph] to [ProgressInfo.GraphInfo] transformation
 */
class ProgressMapper @Inject constructor(
    private val graphMapper: NullableInputListMapper<ProgressInfoResponse.Graph, ProgressInfo.GraphInfo>,
) : Mapper<ProgressInfoResponse, ProgressInfo> {

    /**
     * A function to map the [ProgressInfoResponse] to the [ProgressInfo] and return it.
     *
     * @param input [ProgressInfoResponse]
     * @return a [ProgressInfo]
     */
    override fun map(input: ProgressInfoResponse): ProgressInfo {
        // Any status other than the exact string "success" becomes an Error, and the raw status is
        // used as its message.
        return if (input.status != "success") {
            ProgressInfo(status = RequestStatus.Error(message = input.status))
        } else {
            // After the graph list, the remaining positional arguments are fixed at zero and
            // false, in ProgressInfo's constructor order.
            ProgressInfo(
                RequestStatus.Success,
                graphMapper.map(input.data),
                0,
                0,
                0,
                0,
                false,
            )
        }
    }
}
