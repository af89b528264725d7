/*
 * Holds shared composable lambdas that each render NextCheckInRow for one mock check-in value,
 * with click handlers that do nothing.
 */
package com.dordarix.ui.coach

import androidx.compose.runtime.Composable
import com.dordarix.data.mock.checkInInfoCompleted
import com.dordarix.data.mock.checkInInfoIn3Days
import com.dordarix.data.mock.checkInInfoNow

object ComposableSingletons_NextCheckInRowKt {
    internal val lambda_1: @Composable () -> Unit = {
        NextCheckInRow(checkIn = checkInInfoCompleted, onClick = {})
    }

    internal val lambda_2: @Composable () -> Unit = {
        NextCheckInRow(checkIn = checkInInfoNow, onClick = {})
    }

    internal val lambda_3: @Composable () -> Unit = {
        NextCheckInRow(checkIn = checkInInfoIn3Days, onClick = {})
    }

    /**
     * Passes the same mock check-in and handler as lambda_3, so both draw the same row.
     */
    internal val lambda_4: @Composable () -> Unit = {
        NextCheckInRow(checkIn = checkInInfoIn3Days, onClick = {})
    }
}
