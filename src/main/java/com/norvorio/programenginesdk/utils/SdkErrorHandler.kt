/*
 * Shows SDK errors as a Material AlertDialog inside SdkTheme, with button labels and fallback
 * texts taken from the SDK's localized strings. A null title or body is replaced by a localized
 * default. Each button is drawn only when its callback is non-null. The two RowScope lambdas
 * render the same localized retry and dismiss labels.
 */
package com.norvorio.programenginesdk.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import com.norvorio.programenginesdk.theme.SdkTheme

// ── SDK defaults ──────────────────────────────────────────────────────────────

internal val SdkDefaultErrorRetry: (@Composable RowScope.() -> Unit) = {
    Text(getSdkStrings().getString(LocalizationKey.ErrorDialogRetry))
}

internal val SdkDefaultErrorDismiss: (@Composable RowScope.() -> Unit) = {
    Text(getSdkStrings().getString(LocalizationKey.ErrorDialogDismiss))
}

/**
 * A default implementation of the [ErrorHandler] interface.
 *
 * This class provides a standard `AlertDialog` for displaying errors.
 */
class SdkErrorHandler : ErrorHandler {

    @Composable
    override fun ErrorDialog(
        title: String?,
        text: String?,
        onDismiss: (() -> Unit)?,
        onRetry: (() -> Unit)?
    ) {
        SdkTheme {
            // A back press or an outside tap calls onDismiss only if one was given; otherwise the
            // request does nothing, and the dialog stays while it is composed.
            AlertDialog(
                onDismissRequest = { onDismiss?.invoke() },
                confirmButton = {
                    if (onRetry != null) {
                        // With both callbacks null, the dialog has no buttons at all.
                        Button(onClick = onRetry) {
                            Text(getString(getSdkStrings(), LocalizationKey.ErrorDialogRetry))
                        }
                    }
                },
                dismissButton = {
                    if (onDismiss != null) {
                        Button(onClick = onDismiss) {
                            Text(getString(getSdkStrings(), LocalizationKey.ErrorDialogDismiss))
                        }
                    }
                },
                title = { Text(title ?: getString(getSdkStrings(), LocalizationKey.ErrorDialogTitle)) },
                text = { Text(text ?: getString(getSdkStrings(), LocalizationKey.ErrorDialogBody)) }
            )
        }
    }

}
