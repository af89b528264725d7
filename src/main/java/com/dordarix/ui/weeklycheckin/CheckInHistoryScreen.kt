/*
 * Shows the list of past weekly check-ins and opens one when tapped. The first overload collects
 * the view model's state, reports the screen for tracking once, and hands the state and callbacks
 * to the second overload. The second overload draws a loading indicator, an error dialog or the
 * list depending on the state. On success it lists the check-ins newest first and can jump
 * straight to the newest one once.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarix.R
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.ui.dailylog.DailyLogDivider
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.uicomponents.AppTopBar
import com.dordarix.ui.uicomponents.CheckInHistoryRow
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator

@Composable
fun CheckInHistoryScreen(
    viewModel: CheckInHistoryViewModel,
    onBackAction: (() -> Unit)? = null,
    onCheckInClick: (checkInId: String) -> Unit
) {
    // Collection runs only while the lifecycle is at least started, so updates are not drawn while
    // the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so the screen is tracked once each time this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackScreen(TrackingScreen.CheckInHistory)
    }
    CheckInHistoryScreen(
        state = state,
        onCheckInClick = onCheckInClick,
        onErrorShown = { viewModel.errorShown() },
        onBackAction = onBackAction
    )
}

@Composable
fun CheckInHistoryScreen(
    state: CheckInHistoryUiState,
    onCheckInClick: (checkInId: String) -> Unit,
    onErrorShown: () -> Unit = {},
    onBackAction: (() -> Unit)? = null,
) {
    when (state) {
        CheckInHistoryUiState.Loading -> {
            LoadingIndicator()
        }
        is CheckInHistoryUiState.Error -> {
            // A null throwable draws nothing, leaving a blank screen until the state changes.
            state.throwable?.also {
                ErrorDialog(it) { onErrorShown() }
            }
        }
        is CheckInHistoryUiState.Success -> {
            // Keyed on the incoming flag, so a new Success with a different flag resets it. Saving
            // it means a configuration change does not repeat the jump once it has been cleared.
            var navigateToLatest by rememberSaveable(state.navigateToLatest) {
                mutableStateOf(state.navigateToLatest)
            }
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .background(MaterialTheme.colors.surface)
            ) {
                AppTopBar(
                    title = stringResource(R.string.check_in_history),
                    onBackAction = onBackAction
                )
                DailyLogDivider()
                Spacer(modifier = Modifier.height(16.dp))
                LazyColumn(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Absolute.spacedBy(8.dp)) {
                    // For data [A, B, C] this shows C, B, A, and C becomes the target of the jump
                    // to the newest.
                    val reversedCheckInList = state.data.reversed()
                    items(reversedCheckInList.size) { item ->
                        val model = reversedCheckInList[item]
                        // An entry without dateTo still takes a list slot but draws no row.
                        model.dateTo?.also {
                            CheckInHistoryRow(date = it, onClick = remember(onCheckInClick, model) { { onCheckInClick(model.id) } })
                        }
                    }
                    // This jumps to the last element of data, even if that entry has no dateTo and
                    // so no visible row. The flag is then cleared so later recompositions do not
                    // navigate again.
                    if (navigateToLatest) {
                        reversedCheckInList.firstOrNull()?.also {
                            onCheckInClick(it.id)
                        }
                        navigateToLatest = false
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        else -> { }
    }
}

@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
    }
}
