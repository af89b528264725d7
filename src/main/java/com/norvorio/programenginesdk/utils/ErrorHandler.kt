package com.norvorio.programenginesdk.utils

import androidx.compose.runtime.Composable

/**
 * Interface for handling and displaying errors within the SDK.
 */
interface ErrorHandler {
    // Shows nothing unless an implementation overrides it
    @Composable
    fun ErrorDialog(
        title: String? = null,
        text: String? = null,
        onDismiss: (() -> Unit)? = null,
        onRetry: (() -> Unit)? = null
    ) {
    }
}
