package com.dordarix.data.mapper

import com.dordarix.ui.weeklycheckin.CheckInStatus

/**
 * A submission by either side gives PendingReview until completed is "1". Any other combination is
 * Pending.
 */
fun parseStatus(memberSubmitted: String?, coachSubmitted: String?, completed: String?): CheckInStatus = when{
    ((memberSubmitted == "1" || coachSubmitted == "1"))
            && (completed == null || completed == "0") -> CheckInStatus.PendingReview
    completed == "1" -> CheckInStatus.Completed
    else -> CheckInStatus.Pending
}
