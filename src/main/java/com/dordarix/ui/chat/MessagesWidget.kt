/*
 * Home card that summarizes the coach chat from MessagesViewModel's uiState: a title with the
 * unread badge, up to three lines of the last message, and its short date and time. With a coach,
 * ChatView is composed in the card's Box with the same viewModel, under the text column, and only
 * then is the card clickable. previewText gives media messages a file name and type line in place
 * of a body.
 */
package com.dordarix.ui.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dordarix.R
import com.dordarix.twilio.data.models.LastMessageInfo
import java.text.DateFormat
import java.util.Date

/**
 * Home card with the last coach message and the unread count; a tap opens the chat. Without a
 * coach (noCoach) it shows "coming soon" and does not open anything.
 */
@Composable
fun MessagesWidget(
    modifier: Modifier = Modifier,
    noCoach: Boolean,
    viewModel: MessagesViewModel = hiltViewModel(),
    onMessageClick: (() -> Unit)? = null,
) {
    val uiState by viewModel.uiState.collectAsState()
    // Null for every state other than Success, which hides the badge and the time and leaves the
    // preview empty.
    val success = uiState as? MessagesUiState.Success
    // Fetched here because stringResource is composable and the semantics lambda is not.
    val openLabel = stringResource(R.string.open_coach_messages)
    Card(
        modifier = modifier
            .fillMaxHeight()
            .semantics { contentDescription = openLabel }
            .clickable(enabled = !noCoach) { onMessageClick?.invoke() },
    ) {
        // Inside the card, so that its loading indicator covers the card and takes no width from home's row.
        Box {
            // Drawn before the Column, so the text paints on top of it.
            if (!noCoach) ChatView(viewModel)
            Column(modifier = Modifier.padding(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.message),
                        style = MaterialTheme.typography.subtitle1,
                        modifier = Modifier.weight(1f),
                    )
                    if (success != null && success.unreadCount > 0) {
                        Badge { Text(success.unreadCount.toString()) }
                    }
                }
                Spacer(Modifier.padding(top = 8.dp))
                Text(
                    text = when {
                        noCoach -> stringResource(R.string.coming_soon)
                        // A null previewText falls back to the welcome text. A media message with
                        // fileName a.jpg and fileType image/jpeg shows "a.jpg · image/jpeg", but
                        // one with neither joins to an empty string, becomes null, and so shows
                        // the welcome string.
                        success != null -> success.lastMessage.previewText() ?: stringResource(R.string.chat_welcome)
                        else -> ""
                    },
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.body2,
                )
                // Date reads the timestamp as milliseconds since the epoch, and the SHORT date and
                // time follow the device's default locale.
                success?.lastMessage?.timestamp?.let {
                    Text(
                        text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(it)),
                        style = MaterialTheme.typography.caption,
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    )
                }
            }
        }
    }
}

/** The body, or for an attachment its file name and type. */
internal fun LastMessageInfo.previewText(): String? =
    if (isMedia) listOfNotNull(fileName, fileType).joinToString(" · ").ifEmpty { null } else body
