/*
 * Draws a weekly check-in's progress-photos section. A header row shows a title and an info button
 * that opens a dialog, and in edit mode a switch that shows or hides a row of three photo slots.
 * The switch state is kept across configuration changes, but the dialog flag is not. Each slot is
 * a WeeklyCheckInPhotoItem, and its selection callback is tagged with its PhotoType before being
 * passed to onMediaSelected. Turning the switch off calls onDisabled before the slots collapse.
 */
package com.dordarix.ui.weeklycheckin

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.ui.theme.body
import com.dordarix.ui.uicomponents.AppDialog
import com.dordarix.ui.util.isScreenEnlarged
import com.dordarix.ui.util.weight

/**
 * Both callbacks are optional and are called with ?.invoke, so when they are null, photo picks and
 * switch-off do nothing outside this composable.
 */
@Composable
fun WeeklyCheckInAttachPhotos(
    modifier: Modifier = Modifier,
    isEditMode: Boolean = true,
    frontPhotoUrl: String? = null,
    backPhotoUrl: String? = null,
    sidePhotoUrl: String? = null,
    onMediaSelected: ((PhotoType, Uri?) -> Unit)? = null,
    onDisabled: (() -> Unit)? = null
) {
    // Starts true so the slots are visible at first, and rememberSaveable keeps the user's choice
    // through recreation.
    var showPhotosSelector by rememberSaveable { mutableStateOf(true) }
    // Plain remember is used here, so an open info dialog is dismissed if the screen is recreated.
    var showInfoDialog by remember { mutableStateOf(false) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title and info button share 0.8 of the header width, and the switch gets the other
        // 0.2.
        Row(
            modifier = Modifier.weight(0.8f).wrapContentWidth(Alignment.Start),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With fill = false, a short title takes less than its 0.8 share, so the info icon
            // sits right after the text.
            Text(
                text = stringResource(
                    if (isEditMode) R.string.attach_progress_photos else R.string.progress_photos
                ),
                modifier = Modifier.weight(0.8f, fill = false).align(Alignment.CenterVertically),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body.weight(FontWeight.W500)
            )

            IconButton(
                onClick = {
                    showInfoDialog = true
                },
                modifier = Modifier.weight(0.2f, fill = false).align(Alignment.CenterVertically)
            ) {
                infoIcon()
            }
        }
        // Outside edit mode no switch is drawn, so showPhotosSelector keeps its initial true and
        // the slot row stays shown.
        if (isEditMode) {
            Switch(
                checked = showPhotosSelector,
                onCheckedChange = {
                    if (!it) {
                        // Fires only on switching off and before the state changes, so the caller
                        // can clear selections. Switching back on sends no callback.
                        onDisabled?.invoke()
                    }
                    showPhotosSelector = it
                },
                modifier = Modifier.weight(0.2f).wrapContentWidth(Alignment.End)
            )
        }
    }

    val shareProgressDialog = stringResource(R.string.share_progress_dialog)
    val close = stringResource(R.string.close)
    // The dialog is closed only by its confirm button, which resets the flag.
    if (showInfoDialog) {
        AppDialog(
            content = shareProgressDialog,
            positiveAnswerButtonText = close,
            onConfirmAction = {
                showInfoDialog = false
            }
        )
    }

    AnimatedVisibility(
        visible = showPhotosSelector,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        // A slot counts as filled when its URL is non-null.
        val hasAnyPhoto = listOf(frontPhotoUrl, backPhotoUrl, sidePhotoUrl).any {
            it != null
        }
        // Examples: with any photo present, all slots get 280dp. With none in edit mode, they get
        // 38dp for the add buttons. With none in view mode, the height is 0dp, so the section
        // takes no space.
        val photoHeight = if (hasAnyPhoto) {
            280.dp
        } else if (isEditMode) {
            38.dp
        } else {
            0.dp
        }
        // The caller's modifier is applied again here, so it affects both the header row and this
        // row.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = modifier
                .padding(
                    start = 0.dp,
                    top = if (isScreenEnlarged()) 8.dp else 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
                .fillMaxWidth()
                .then(Modifier.height(photoHeight)),
            verticalAlignment = Alignment.Top
        ) {
            // Each slot has weight 1f, so the three slots split the width equally after the two
            // 8dp gaps.
            WeeklyCheckInPhotoItem(
                modifier = Modifier.weight(1f),
                isEditMode = isEditMode,
                url = frontPhotoUrl,
                buttonCopy = stringResource(R.string.front),
                onMediaSelected = {
                    onMediaSelected?.invoke(PhotoType.FRONT, it)
                }
            )
            WeeklyCheckInPhotoItem(
                modifier = Modifier.weight(1f),
                isEditMode = isEditMode,
                url = backPhotoUrl,
                buttonCopy = stringResource(R.string.back),
                onMediaSelected = {
                    onMediaSelected?.invoke(PhotoType.BACK, it)
                }
            )
            WeeklyCheckInPhotoItem(
                modifier = Modifier.weight(1f),
                isEditMode = isEditMode,
                url = sidePhotoUrl,
                buttonCopy = stringResource(R.string.side),
                onMediaSelected = {
                    onMediaSelected?.invoke(PhotoType.SIDE, it)
                }
            )
        }
    }
}
