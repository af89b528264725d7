/*
 * Defines one shared composable that draws a close icon.
 */
package com.norvorio.programenginesdk.taskarticle

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString

/**
 * Stored as a top-level value, so each reference gets the same lambda instance. The icon's
 * description comes from the SDK strings under the close-image key.
 */
internal val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = getString(getSdkStrings(), LocalizationKey.AdaTapToCloseImage),
    )
}
