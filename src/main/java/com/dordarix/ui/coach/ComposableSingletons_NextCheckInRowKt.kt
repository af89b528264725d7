package com.dordarix.ui.coach

import androidx.compose.runtime.Composable
import com.dordarix.data.mock.checkInInfoCompleted
import com.dordarix.data.mock.checkInInfoIn3Days
import com.dordarix.data.mock.checkInInfoNow

/**
 * Each lambda renders NextCheckInRow with a different mock check-in. navigateToCheckInTab is an
 * empty callback, so taps have no effect.
 */
object ComposableSingletons_NextCheckInRowKt {
    internal val lambda_1: @Composable () -> Unit = {
        NextCheckInRow(checkInInfo = checkInInfoCompleted, navigateToCheckInTab = {})
    }

    internal val lambda_2: @Composable () -> Unit = {
        NextCheckInRow(checkInInfo = checkInInfoNow, navigateToCheckInTab = {})
    }

    internal val lambda_3: @Composable () -> Unit = {
        NextCheckInRow(checkInInfo = checkInInfoIn3Days, navigateToCheckInTab = {})
    }

    internal val lambda_4: @Composable () -> Unit = {
        NextCheckInRow(checkInInfo = checkInInfoIn3Days, navigateToCheckInTab = {})
    }
}
