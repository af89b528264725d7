/*
 * Shows a coach-message button whose look follows the messages view model's state: a labelled
 * button on success, a centred spinner while loading, and an error dialog on failure. The public
 * overload collects uiState, runs setupTwilio again on resume, and passes the state and callbacks
 * to the private stateless overload that draws it.
 */
package com.dordarix.ui.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.dordarix.R
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.util.rememberLifecycleEvent

@Composable
fun CheckInMessageButton(
    modifier: Modifier = Modifier,
    viewModel: MessagesViewModel = hiltViewModel(),
    onMessageClick: (() -> Unit)? = null
) {
    val checkInState by viewModel.uiState.collectAsState()
    val lifecycleEvent = rememberLifecycleEvent()
    // Set up Twilio again each time the screen resumes.
    LaunchedEffect(lifecycleEvent) {
        // The effect restarts whenever the remembered lifecycle event changes, but only ON_RESUME
        // triggers setup; other events such as ON_PAUSE leave it idle.
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.setupTwilio()
        }
    }
    CheckInMessageButton(
        modifier = modifier,
        state = checkInState,
        onMessageClick = onMessageClick,
        onErrorShown = { viewModel.errorShown() }
    )
}

/**
 * Holds no view model and reacts only to the state and callbacks it is given.
 */
@Composable
private fun CheckInMessageButton(
    modifier: Modifier = Modifier,
    state: MessagesUiState,
    onMessageClick: (() -> Unit)? = null,
    onErrorShown: (() -> Unit)? = null,
) {
    when (state) {
        is MessagesUiState.Success -> {
            AppButton(
                modifier = modifier,
                onClick = { onMessageClick?.invoke() },
                backgroundColor = SuApplicationTheme.elementColors.checkInMessageBackground,
                contentColor = SuApplicationTheme.elementColors.checkInMessageText,
                text = stringResource(R.string.message_coach_btn_label),
                iconResId = R.drawable.ic_communication
            )
        }
        is MessagesUiState.Loading -> {
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                // The indicator's own Center alignment overrides the Box's TopStart default, so
                // the spinner sits in the middle of the space the modifier gives.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = SuApplicationTheme.colors.primaryLightTheme,
                )
            }
        }
        is MessagesUiState.Error -> {
            val throwable = state.throwable
            // An Error with a null throwable draws nothing at all, not even the button.
            if (throwable != null) {
                ErrorDialog(throwable = throwable, onDismiss = { onErrorShown?.invoke() })
            }
        }
    }
}
