/*
 * Shows the ItemRowLambda14 meal row, description included, inside a Material Surface.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val ItemRowLambda2: @Composable () -> Unit = {
    Surface(content = ItemRowLambda14)
}
