/*
 * Holds fixed composable lambdas for the home screen, so each content block is built once and
 * shared as a value rather than rebuilt as a new lambda. Two show a loading indicator and seven
 * label menu rows through MenuText. One shows a themed "see all" text, one is an empty row body,
 * and the last draws HomeScreen from mock profile data.
 */
package com.dordarix.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.dordarix.R
import com.dordarix.data.mock.profileInfo1
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.util.weight

@Suppress("FunctionName")
object ComposableSingletonsHomeScreen {
    /**
     * lambda1 and lambda2 have the same body: a LoadingIndicator with no arguments and no receiver
     * scope.
     */
    internal val lambda1:
        @Composable
        () -> Unit =
        @Composable {
            LoadingIndicator()
        }

    internal val lambda2:
        @Composable
        () -> Unit =
        @Composable {
            LoadingIndicator()
        }

    /**
     * The RowScope receiver lets these lambdas serve as Row-based slot content. Each passes a
     * single string resource id to MenuText and leaves its other parameters at their defaults.
     */
    internal val lambda3:
        @Composable
        RowScope.() -> Unit =
        @Composable {
            MenuText(
                labelResId = R.string.profile
            )
        }

    internal val lambda4:
        @Composable
        RowScope.() -> Unit =
        @Composable {
            MenuText(
                labelResId = R.string.account
            )
        }

    internal val lambda5:
        @Composable
        RowScope.() -> Unit =
        @Composable {
            MenuText(
                labelResId = R.string.settings
            )
        }

    internal val lambda6:
        @Composable
        RowScope.() -> Unit =
        @Composable {
            MenuText(
                labelResId = R.string.app_status
            )
        }

    internal val lambda7:
        @Composable
        RowScope.() -> Unit =
        @Composable {
            MenuText(
                labelResId = R.string.support
            )
        }

    internal val lambda8:
        @Composable
        RowScope.() -> Unit =
        @Composable {
            MenuText(
                labelResId = R.string.university_label
            )
        }

    internal val lambda9:
        @Composable
        RowScope.() -> Unit =
        @Composable {
            // Of the menu entries here, only log out passes isHighlighted = true.
            MenuText(
                labelResId = R.string.log_out,
                isHighlighted = true
            )
        }

    internal val lambda10:
        @Composable
        RowScope.() -> Unit =
        @Composable {
            // The label takes its colour from SuApplicationTheme. Its style is the footnote
            // typography with the weight extension set to W500.
            Text(
                text = stringResource(id = R.string.see_all),
                color = SuApplicationTheme.colors.onBackgroundTheme,
                style = MaterialTheme.typography.footnote.weight(FontWeight.W500)
            )
        }

    // Button content is left empty
    internal val lambda11:
        @Composable
        RowScope.() -> Unit =
        @Composable {
        }

    internal val lambda12:
        @Composable
        () -> Unit =
        @Composable {
            // Draws HomeScreen in a Success state built from mock profileInfo1, with
            // StatusUpdateState.None and the coach welcome video marked as already watched.
            HomeScreen(
                state = HomeUiState.Success(profileInfo1),
                statusUpdateState = StatusUpdateState.None,
                coachWelcomeVideoAlreadyWatched = true
            )
        }
}
