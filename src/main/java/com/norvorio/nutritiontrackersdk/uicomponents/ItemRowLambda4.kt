/*
 * Wraps the ItemRowLambda3 recipe row in a Material Surface for its background and content color.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val ItemRowLambda4: @Composable () -> Unit = {
    Surface(content = ItemRowLambda3)
}
