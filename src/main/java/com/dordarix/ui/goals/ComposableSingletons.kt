/*
 * Holds ready-made composable lambdas that draw the goals screen and a goal section from goalMock1
 * sample data; as object fields, each lambda is built once and then reused.
 */
package com.dordarix.ui.goals

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dordarix.data.mock.goalMock1

internal object ComposableSingletons {

    internal object GoalsScreenLambdas {
        /**
         * Fixes uiState to Success with goalMock1 and saveState to SaveState.None.
         */
        internal val lambda1: @Composable (() -> Unit) = {
            GoalsScreen(
                uiState = GoalsUiState.Success(goalMock1),
                saveState = SaveState.None,
            )
        }

    }

    internal object GoalSectionLambdas {
        internal val lambda1: @Composable (() -> Unit) = {
            GoalSection(modifier = Modifier.padding(horizontal = 16.dp), goal = goalMock1)
        }

    }
}
