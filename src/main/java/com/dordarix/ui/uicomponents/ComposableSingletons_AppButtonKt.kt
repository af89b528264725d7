/*
 * Holds two fixed composable lambdas: one with an empty body, and one that renders AppButton with
 * a no-op click and the theme's primary colors.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

object ComposableSingletons_AppButtonKt {
    internal val lambda_1: @Composable () -> Unit = {
    }

    /**
     * Passes lambda_1 as the button's content slot.
     */
    internal val lambda_2: @Composable () -> Unit = {
        AppButton(
            onClick = {},
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.onPrimary,
            text = "Test",
            content = lambda_1
        )
    }
}
