/*
 * Keeps composables as stored lambda values: a close icon, a NoResults view whose two buttons do
 * nothing, and a NotFoundDialog with no retry.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.R

/**
 * The tint is read from the current MaterialTheme when composed, so it follows the active theme's
 * colours.
 */
private val noResultsIcon : (@Composable () -> Unit) = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.close),
        tint = MaterialTheme.colors.onBackground
    )
}

private val noResultsContent: (@Composable () -> Unit) = {
    NoResults(
        onPrimaryBtnClick = {},
        onSecondaryBtnClick = {},
    )
}

/**
 * With isRetry false and empty callbacks, neither the primary click nor dismissal has any effect.
 */
internal val notFoundDialogContent: (@Composable () -> Unit) = {
    NotFoundDialog(
        isRetry = false,
        onPrimaryClick = {},
        onDismiss = {}
    )
}
