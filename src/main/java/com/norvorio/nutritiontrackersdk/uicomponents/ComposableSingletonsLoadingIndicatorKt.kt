/*
 * Keeps one shared composable lambda that draws LoadingIndicator with its default arguments.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable

object ComposableSingletons_LoadingIndicatorKt {
    internal val lambda_1: @Composable () -> Unit = { LoadingIndicator() }
}
