/*
 * Shows a fading dialog that plays a welcome video when visible and a URL is given; the dismiss
 * and optional mark-watched callbacks are passed straight through to MediaDisplayDialog.
 */
package com.dordarix.ui.coach

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dordarix.ui.uicomponents.MediaDisplayDialog
import com.dordarix.ui.uicomponents.VideoPlayer

@Composable
fun CoachWelcomeVideo(
    visible: Boolean,
    videoUrl: String?,
    onMarkWatched: (() -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    // Fades the dialog in and out as visible changes rather than removing it instantly.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // With a null URL nothing is drawn, even when visible is true.
        if (videoUrl != null) {
            MediaDisplayDialog(onDismiss, onMarkWatched) {
                val modifier = Modifier.fillMaxSize()
                if (onMarkWatched != null) {
                    modifier.padding(bottom = 72.dp)
                }
                // Leave room at the bottom for the mark-watched action when present.
                VideoPlayer(
                    modifier.padding(bottom = if (onMarkWatched != null) 72.dp else 0.dp),
                    videoUrl,
                    false,
                )
            }
        }
    }
}
