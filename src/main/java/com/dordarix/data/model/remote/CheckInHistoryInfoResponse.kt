/*
 * Serializable model of a check-in history response: a status plus an optional list of entries.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class CheckInHistoryInfoResponse(
    val status: String,
    val data: List<HistoricCheckIn>? = null
) {
    @Serializable
    data class HistoricCheckIn(
        val date: String? = null,
        val id: String? = null,
    )
}
