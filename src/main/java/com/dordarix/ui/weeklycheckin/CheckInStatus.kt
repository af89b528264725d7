/*
 * Check-in statuses, each carrying the string resource shown as its label.
 */
package com.dordarix.ui.weeklycheckin

import androidx.annotation.StringRes
import com.dordarix.R

sealed class CheckInStatus(@StringRes val labelResId: Int) {
    object Completed : CheckInStatus(R.string.completed)

    object PendingReview : CheckInStatus(R.string.under_coach_review)

    object Pending : CheckInStatus(R.string.pending)
}
