/*
 * Drives the chat screen from MessagesViewModel's state flow: it calls setupTwilio on each resume,
 * then shows an error dialog or a loading indicator, or signals onTwilioLoaded on success.
 */
package com.dordarix.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.util.rememberLifecycleEvent

@Composable
fun ChatView(viewModel: MessagesViewModel, onTwilioLoaded: (() -> Unit)? = null) {

    val uiState by viewModel.uiState.collectAsState()

    val lifecycleEvent = rememberLifecycleEvent()

    // Restarts on every lifecycle change, so setupTwilio runs on each ON_RESUME.
    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.setupTwilio()
            }
            else -> {}
        }
    }

    when (val state = uiState) {
        is MessagesUiState.Error -> {
            // A null throwable shows nothing; dismissing the dialog calls errorShown().
            state.throwable?.let { throwable ->
                ErrorDialog(throwable) {
                    viewModel.errorShown()
                }
            }
        }
        is MessagesUiState.Loading -> {
            LoadingIndicator()
        }
        is MessagesUiState.Success -> {
            // Keyed on Unit, so the callback fires once each time Success enters composition, not
            // on every recomposition.
            LaunchedEffect(Unit) {
                onTwilioLoaded?.invoke()
            }
        }
        else -> {}
    }
}
