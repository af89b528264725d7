/*
 * Turns an error into an alert dialog with one dismiss button. Server response errors get fixed
 * network texts, and other throwables show their own message. Any message over 256 characters is
 * cut short and ends in an ellipsis.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dordarix.R

import io.ktor.client.plugins.ServerResponseException

private const val MESSAGE_MAX_LENGTH = 256

@Composable
fun ErrorDialog(
    throwable: Throwable,
    onDismiss: () -> Unit
) {
    if (throwable is ServerResponseException) {
        ErrorDialog(
            title = stringResource(R.string.network_error_title),
            message = stringResource(R.string.network_error_message),
            onDismiss = onDismiss
        )
    } else {
        // A throwable with no message gives an empty body under the default title.
        ErrorDialog(
            message = throwable.message ?: "",
            onDismiss = onDismiss
        )
    }
}

@Composable
fun ErrorDialog(
    title: String? = stringResource(R.string.error_dialog_title),
    message: String,
    onDismiss: () -> Unit
) {
    SuAlertDialog(
        title = title,
        content = if (message.length <= MESSAGE_MAX_LENGTH) {
            message
        } else {
            // A 300-character message keeps its first 256 characters plus three dots, 259
            // characters in total.
            message.substring(0, MESSAGE_MAX_LENGTH) + "..."
        },
        negativeAnswerButtonText = stringResource(R.string.dismiss),
        onDismissAction = { onDismiss() }
    )
}
