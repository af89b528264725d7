/*
 * Shows caller-supplied content in a full-width dialog with a close button at the top end. When a
 * mark-watched callback is given, it also shows a bottom button that calls that callback once and
 * then switches to a watched look. Both the dialog's own dismiss request and the close button go
 * to onDismiss. The watched flag is local to the dialog and only changes the bottom button.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dordarix.R
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.white

@Composable
fun MediaDisplayDialog(
    onDismiss: () -> Unit,
    onMarkWatched: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Turning off the platform default width keeps the dialog from being held to the platform's
    // standard dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Kept with rememberSaveable, so it survives configuration changes. A dialog entering
        // composition again starts at false, and nothing in this code sets it back once true.
        var watched by rememberSaveable { mutableStateOf(false) }

        Box(
            modifier = Modifier.background(
                color = SuApplicationTheme.colors.onBackgroundTheme
            )
        ) {
            // Drawn first, so the close and watched buttons that follow sit on top of it inside
            // the Box.
            content()
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.TopEnd),
                content = {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = stringResource(R.string.close),
                        tint = white
                    )
                }
            )
            // With a null callback there is no bottom button, and the dialog can only be closed.
            onMarkWatched?.let {
                AppButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 24.dp)
                        .fillMaxWidth(),
                    onClick = {
                        if (!watched) {
                            // The guard turns later taps into no-ops. The flag is set only after
                            // the callback returns.
                            onMarkWatched()
                            watched = true
                        }
                    },
                    text = stringResource(
                        id = if (watched) R.string.watched else R.string.mark_as_watched
                    ),
                    backgroundColor = if (watched) {
                        SuApplicationTheme.colors.primaryVariantLightTheme
                    } else {
                        MaterialTheme.colors.primary
                    },
                    contentColor = if (watched) {
                        MaterialTheme.colors.primary
                    } else {
                        MaterialTheme.colors.onPrimary
                    },
                    iconResId = if (watched) {
                        // A null icon leaves the unwatched button with text only.
                        R.drawable.ic_check_mark
                    } else {
                        null
                    }
                )
            }
        }
    }
}
