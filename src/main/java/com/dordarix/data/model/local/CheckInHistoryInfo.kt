/*
 * Holds a request status and an optional list of past check-ins, each an id with an optional end
 * date.
 */
package com.dordarix.data.model.local

data class CheckInHistoryInfo(
    val status: RequestStatus,
    val checkInList: List<CheckInHistorical>? = null,
) {
    data class CheckInHistorical(
        val id: String,
        val dateTo: Long? = null,
    )
}
