/*
 * Previews the check-in footer in the Pending status over a week-long window around the current
 * time.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun CompleteCheckInFooterPendingPreview() {
    // The range starts three days (259,200,000 ms) before now and ends four days (345,600,000 ms)
    // after.
    CompleteCheckInFooter(
        dateFrom = System.currentTimeMillis() - (3 * 24 * 60 * 60 * 1000L),
        dateTo = System.currentTimeMillis() + (4 * 24 * 60 * 60 * 1000L),
        checkInStatus = CheckInStatus.Pending,
    )
}
