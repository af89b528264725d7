package com.dordarix.ui.progress

import androidx.compose.runtime.Composable
import com.dordarix.data.mock.userProfileMock

/**
 * Lambda object composable singleton implementations for the [ProgressUserInfoKt] file
 */
internal object ComposableSingletonsProgressUserInfoKt {
    /**
     * Shows user info built from the mock profile only.
     */
    val lambda1: @Composable () -> Unit =
        { ProgressUserInfo(user = userProfileMock) }
}
