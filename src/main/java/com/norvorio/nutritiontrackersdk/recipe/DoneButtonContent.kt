/*
 * Shows the localized done label, coloured onPrimary when enabled and onSecondary when not.
 */
package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/**
 * Declared on RowScope so it can only be called inside a row, such as a button's content slot.
 */
@Composable
fun RowScope.DoneButtonContent(btnEnabled: Boolean) {
    Text(
        text = stringResource(id = R.string.done_btn_txt),
        color = if (btnEnabled) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSecondary,
        style = SdkTheme.typography.calloutSemibold
    )
}
