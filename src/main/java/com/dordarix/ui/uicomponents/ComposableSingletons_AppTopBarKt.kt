/*
 * Holds three fixed composable lambdas that render AppTopBar with the same title: plain, with a
 * back button, and with a settings button plus a date range.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.runtime.Composable
import com.dordarix.data.mock.weeklyCheckInMock1

object ComposableSingletons_AppTopBarKt {
    internal val lambda_1: @Composable () -> Unit = {
        AppTopBar(
            title = "Test Title"
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        AppTopBar(
            title = "Test Title",
            showBackButton = true
        )
    }

    /**
     * Both dates are read from mock check-in data through safe calls, so each is null when
     * checkInData is null.
     */
    internal val lambda_3: @Composable () -> Unit = {
        AppTopBar(
            title = "Test Title",
            showSettingsButton = true,
            showDateRange = true,
            dateFrom = weeklyCheckInMock1.checkInData?.dateFrom,
            dateTo = weeklyCheckInMock1.checkInData?.dateTo,
            checkInDetailDatePattern = "MMM dd, yyyy"
        )
    }
}
