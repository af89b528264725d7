/*
 * Holds one composable lambda that renders CheckInHistoryRow from mock check-in data with a no-op
 * click.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.runtime.Composable
import com.dordarix.data.mock.checkInMock2

object ComposableSingletons_CheckInHistoryRowKt {
    /**
     * A null submission date falls back to 0L.
     */
    internal val lambda_1: @Composable () -> Unit = {
        CheckInHistoryRow(
            date = checkInMock2.dateSubmitted ?: 0L,
            onClick = {}
        )
    }
}
