/*
 * Shows a Material alert dialog whose only content is two full-width stacked text buttons: a
 * cancel button and an action button whose label and colour the caller supplies. Back press, a tap
 * outside, cancel and the action button all call onDismiss. The action button calls onDismiss
 * before onConfirm, so a caller that hides the dialog in onDismiss closes it before the confirmed
 * work runs.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/**
 * actionBtnTextColor defaults to the error colour of whichever MaterialTheme encloses the call,
 * read when the dialog composes.
 */
@Composable
fun ConfirmDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    @StringRes actionBtnTextResId: Int,
    actionBtnTextColor: Color = MaterialTheme.colors.error
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Column(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDismiss
                ) {
                    // This label is a fixed literal, while the action label is looked up from a
                    // string resource id.
                    Text(
                        text = "Cancel",
                        color = MaterialTheme.colors.primary,
                        style = SdkTheme.typography.waterBtnUnit
                    )
                }
                // Because both callbacks run here, onConfirm should not repeat the hiding that
                // onDismiss already does.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onDismiss()
                        onConfirm()
                    }
                ) {
                    Text(
                        text = stringResource(actionBtnTextResId),
                        color = actionBtnTextColor,
                        style = SdkTheme.typography.waterBtnUnit
                    )
                }
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    )
}

@Preview
@Composable
fun DeleteConfirmDialogPreview() {
    // The dialog is wrapped in SdkTheme because its buttons read SdkTheme.typography for their
    // text style.
    SdkTheme {
        ConfirmDialog(
            onConfirm = { },
            onDismiss = { },
            actionBtnTextResId = R.string.sdk_delete,
            actionBtnTextColor = Color.Red
        )
    }
}
