package com.norvorio.programenginesdk.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString

// ── SDK defaults ──────────────────────────────────────────────────────────────

internal val SdkDefaultErrorRetry: (@Composable RowScope.() -> Unit) = {
    Text(getSdkStrings().getString(LocalizationKey.ErrorDialogRetry))
}

/**
 * Default dismiss-button content; the label is read from the SDK strings each time this composes,
 * not fixed when the value is created.
 */
internal val SdkDefaultErrorDismiss: (@Composable RowScope.() -> Unit) = {
    Text(getSdkStrings().getString(LocalizationKey.ErrorDialogDismiss))
}
