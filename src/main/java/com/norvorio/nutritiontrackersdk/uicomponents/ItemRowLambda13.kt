/*
 * Places the ItemRowLambda12 food row inside a Material Surface for background and content color.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val ItemRowLambda13: @Composable () -> Unit = {
    Surface(content = ItemRowLambda12)
}
