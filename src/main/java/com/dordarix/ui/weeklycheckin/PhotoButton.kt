/*
 * Shows a rounded, clickable image loaded from imageUrl, with a caption pill at the bottom. In
 * edit mode it also shows a top button that reports a cleared selection through
 * onMediaSelected(null). A remembered flag, showFullscreenImage, links the preview and the dialog:
 * tapping the box sets it, and the fade-animated MediaDisplayDialog reads it and clears it on
 * dismiss. Both image views build their own Coil request from the same imageUrl.
 */
package com.dordarix.ui.weeklycheckin

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dordarix.R
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.uicomponents.MediaDisplayDialog
import com.dordarix.ui.util.weight

/**
 * The only value this composable ever passes to onMediaSelected is null, so the caller decides how
 * a removal changes imageUrl.
 */
@Composable
fun PhotoButton(
    modifier: Modifier,
    imageUrl: String,
    isEditMode: Boolean = true,
    onMediaSelected: (Uri?) -> Unit,
    buttonCopy: String,
) {
    val context = LocalContext.current
    // Uses remember without saving, so the flag survives recomposition but resets when this
    // composable leaves the composition.
    var showFullscreenImage by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(15.dp))
            .clickable { showFullscreenImage = true },
        contentAlignment = Alignment.TopStart,
    ) {
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageUrl)
                .build(),
            contentDescription = stringResource(id = R.string.selected_image),
            contentScale = ContentScale.FillHeight
        )

        // The removal button appears only in edit mode, which is the default when isEditMode is
        // omitted.
        if (isEditMode) {
            Button(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 16.dp),
                onClick = {
                    onMediaSelected(null)
                },
                shape = RoundedCornerShape(45.dp),
                colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = SuApplicationTheme.colors
                        .onBackgroundTheme
                        .copy(alpha = 0.2f)
                ),
            ) {
            }
        }

        // This button is disabled with an empty onClick, so it serves only as a caption label and
        // takes its colour from disabledBackgroundColor.
        Button(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp),
            onClick = {},
            enabled = false,
            shape = RoundedCornerShape(45.dp),
            colors =
            ButtonDefaults.buttonColors(
                disabledBackgroundColor = MaterialTheme.colors.surface
            )
        ) {
            Text(
                text = buttonCopy,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption2.weight(FontWeight.W600),
                fontWeight = FontWeight.W500
            )
        }
    }

    // Fades the dialog in and out as the flag changes; onDismiss sets the flag back to false.
    AnimatedVisibility(
        visible = showFullscreenImage,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        MediaDisplayDialog(
            onDismiss = { showFullscreenImage = false }
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build(),
                contentDescription = stringResource(id = R.string.selected_image),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Inside
            )
        }
    }
}
