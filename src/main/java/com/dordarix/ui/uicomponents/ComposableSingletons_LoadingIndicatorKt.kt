/*
 * Holds one composable lambda that renders LoadingIndicator with its default arguments.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.runtime.Composable

object ComposableSingletons_LoadingIndicatorKt {
    internal val lambda_1: @Composable () -> Unit = {
        LoadingIndicator()
    }
}
