/*
 * Supplies the label for a row-scoped slot, showing the localized Done text from the SDK string
 * table.
 */
package com.norvorio.programenginesdk.editplan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkStrings

/**
 * As a RowScope extension lambda, it fits any slot that expects row content.
 */
internal val EditPlanEditCardDoneText: @Composable RowScope.() -> Unit = {
    Text(getString(sdkStrings, LocalizationKey.Done))
}
