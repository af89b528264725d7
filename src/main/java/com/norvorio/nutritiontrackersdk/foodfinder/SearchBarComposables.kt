/*
 * Stores a close-glyph icon as a composable lambda for use within this module.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.R

/**
 * The content description comes from a string resource, so accessibility services read localized
 * text.
 */
internal val clearIcon: (@Composable () -> Unit) = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.clear)
    )
}
