/*
 * Keeps composable lambdas as single shared instances: two empty content blocks, and one that
 * renders CopyMealDialog with fixed sample input and callbacks that do nothing.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCopyMealDialog {
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = {}

    @JvmField
    val lambda2: @Composable () -> Unit = {}

    @JvmField
    val lambda3: @Composable () -> Unit = {
        CopyMealDialog(
            selectedMealIdent = "lunch",
            onDismiss = {},
            onConfirm = {},
        )
    }
}
