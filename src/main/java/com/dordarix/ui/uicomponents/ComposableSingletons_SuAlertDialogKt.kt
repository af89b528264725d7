/*
 * Holds one composable lambda whose body is empty and emits no UI.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.runtime.Composable

object ComposableSingletons_SuAlertDialogKt {
    internal val lambda_1: @Composable () -> Unit = {
    }
}
