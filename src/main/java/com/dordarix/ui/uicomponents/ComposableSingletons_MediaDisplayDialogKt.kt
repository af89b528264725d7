/*
 * Holds one composable lambda that draws the filled Cancel icon, tinted with the theme's onPrimary
 * color.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dordarix.R

object ComposableSingletons_MediaDisplayDialogKt {
    /**
     * stringResource reads the close label during composition from the current configuration, so
     * the content description follows the device locale.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Cancel,
            contentDescription = stringResource(R.string.close),
            tint = MaterialTheme.colors.onPrimary
        )
    }
}
