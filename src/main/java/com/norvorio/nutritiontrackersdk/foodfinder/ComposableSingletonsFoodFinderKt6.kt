/*
 * Provides an empty tab indicator that ignores the tab positions it receives, so a tab row that
 * uses it shows no selection indicator.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

internal object ComposableSingletonsFoodFinderKt6 {
    
    val `lambda-6`: @Composable (List<TabPosition>) -> Unit = { _ ->
        // Draws nothing.
    }
}
