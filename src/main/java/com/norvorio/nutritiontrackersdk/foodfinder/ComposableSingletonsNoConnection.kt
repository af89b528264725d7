/*
 * Holds one shared label lambda for a refresh button; its RowScope receiver matches the content
 * slot of Material buttons, which lay out their content in a row.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Suppress("MemberVisibilityCanBePrivate")
public object ComposableSingletonsNoConnection {
    /**
     * The onPrimary color is meant to be read on a primary-colored background, and the text style
     * comes from the SDK theme's typography rather than MaterialTheme's.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.refresh_btn_txt),
            color = MaterialTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = SdkTheme.typography.calloutSemibold
        )
    }
}
