/*
 * Describes one check-in by id, its CheckInStatus, and nullable Long from, to and submitted dates.
 */
package com.dordarix.data.model.local

import com.dordarix.ui.weeklycheckin.CheckInStatus

data class CheckInInfo(
    val id: String,
    val dateFrom: Long? = null,
    val dateTo: Long? = null,
    val dateSubmitted: Long? = null,
    val status: CheckInStatus,
)
