/*
 * Coach-tab message button driven by MessagesViewModel's uiState. The unread count comes from a
 * Success state, and each ON_RESUME while a coach exists calls setupTwilio() again. showBadge
 * disables the action without disabling the Button: clicks are dropped and the background switches
 * to onPrimary.
 */
package com.dordarix.ui.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.dordarix.R
import com.dordarix.ui.util.rememberLifecycleEvent

/**
 * "Message coach" button of the coach tab, with the unread count. Without a coach (showBadge) it
 * carries a "coming soon" badge and does nothing.
 */
@Composable
fun MessagesButton(
    modifier: Modifier = Modifier,
    showBadge: Boolean,
    viewModel: MessagesViewModel = hiltViewModel(),
    onMessageClick: (() -> Unit)? = null,
) {
    val uiState by viewModel.uiState.collectAsState()
    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on the latest lifecycle event, so the effect restarts with each change and acts only
    // when the screen resumes.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME && !showBadge) viewModel.setupTwilio()
    }
    // Any state other than Success counts as 0, and 0 shows no count badge.
    val unread = (uiState as? MessagesUiState.Success)?.unreadCount ?: 0
    Box(modifier = modifier.padding(start = 4.dp)) {
        BadgedBox(
            badge = {
                when {
                    // showBadge is tested first, so "coming soon" replaces the count even when
                    // unread is above 0.
                    showBadge -> Badge { Text(stringResource(R.string.coming_soon)) }
                    unread > 0 -> Badge { Text(unread.toString()) }
                }
            },
        ) {
            Button(
                onClick = { if (!showBadge) onMessageClick?.invoke() },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (showBadge) MaterialTheme.colors.onPrimary else MaterialTheme.colors.primary,
                ),
            ) {
                Icon(painterResource(R.drawable.ic_communication), contentDescription = null, modifier = Modifier.padding(end = 8.dp))
                Text(stringResource(R.string.message_coach_btn_label))
            }
        }
    }
}
