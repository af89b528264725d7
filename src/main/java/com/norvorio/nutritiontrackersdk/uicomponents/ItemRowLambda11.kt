/*
 * Wraps the ItemRowLambda10 meal row in a Material Surface, which supplies background and content
 * color.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val ItemRowLambda11: @Composable () -> Unit = {
    Surface(content = ItemRowLambda10)
}
