/*
 * Holds one shared composable lambda that renders CoachScreen in its success state, built from
 * mock profile, check-in history and goal data, with a full-bio click handler that does nothing.
 */
package com.dordarix.ui.coach

import androidx.compose.runtime.Composable
import com.dordarix.data.mock.checkInHistoryListMock
import com.dordarix.data.mock.goalMock1
import com.dordarix.data.mock.profileInfo1

object ComposableSingletons_CoachScreenKt {
    // Preview content built from mock data
    internal val lambda_1: @Composable () -> Unit = {
        CoachScreen(
            state = CoachUiState.Success(
                data = profileInfo1,
                checkInList = checkInHistoryListMock,
                goal = goalMock1
            ),
            onFullBioClick = {}
        )
    }
}
