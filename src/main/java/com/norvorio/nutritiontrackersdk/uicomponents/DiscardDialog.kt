/*
 * Renders a stateless confirmation dialog for discarding something, with its title and body taken
 * from caller-supplied string resources and fixed button labels. The caller controls whether the
 * dialog is shown and must stop showing it from its callbacks.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.annotation.StringRes
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Composable
fun DiscardDialog(
    @StringRes titleRes: Int,
    @StringRes textRes: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Back press and taps outside both go to onDismissRequest, so they act exactly like the
    // dismiss button; only the confirm button calls onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onConfirm
            ) {
                Text(stringResource(R.string.discard_confirm))
            }
        },
        dismissButton = {
            Button(
                onClick = onDismiss
            ) {
                Text(stringResource(R.string.discard_dismiss))
            }
        },
        title = {
            Text(
                text = stringResource(titleRes),
                style = SdkTheme.typography.title
            )
        },
        text = {
            Text(
                text = stringResource(textRes),
                style = SdkTheme.typography.mealRowFoods
            )
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    )
}

@Preview
@Composable
fun DiscardDialogPreview() {
    // Wrapped in SdkTheme so the SdkTheme.typography styles used by the dialog's text apply in the
    // preview.
    SdkTheme {
        DiscardDialog(R.string.exercise_discard_title, R.string.exercise_discard_text,{}, {})
    }
}
