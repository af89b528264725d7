/*
 * Holds fixed composable lambdas as single shared values, so each is created once rather than on
 * every recomposition.
 */
package com.dordarix.ui.progress

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.data.mock.progressMock4Week
import com.dordarix.data.mock.userProfileMock

/**
 * Lambda object composable singleton implementations for the [ProgressScreenKt] file
 */
internal object ComposableSingletonsProgressScreenKt {
    /**
     * Ignores the tab positions it receives and emits no UI.
     */
    val lambda1: @Composable (List<TabPosition>) -> Unit =
        { tabPositions -> }

    val lambda2: @Composable () -> Unit =
        { }

    /**
     * Renders ProgressScreen already loaded with four weeks of mock progress and profile data in
     * imperial units, with the graph marked Done so no loading state appears.
     */
    val lambda3: @Composable () -> Unit =
        {
            ProgressScreen(
                state = ProgressUiState.Success(
                    data = progressMock4Week,
                    userProfile = userProfileMock,
                    unit = UnitOfMeasurement.Imperial
                ),
                graphState = GraphState.Done,
                timeframe = Timeframe.FourWeeks
            )
        }
}
