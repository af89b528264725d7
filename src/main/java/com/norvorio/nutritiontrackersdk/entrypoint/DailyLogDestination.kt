/*
 * Wraps host-supplied start content as a navigation destination, calling it with the current back
 * stack entry inside the SDK theme.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/**
 * Renders the host-supplied start content inside the SDK theme.
 */
internal class DailyLogDestination(
    private val startContent: @Composable (NavBackStackEntry) -> Unit,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Unlike AddMealDestination, no lifecycle check gates composition here.
        SdkTheme {
            startContent(backStackEntry)
        }
    }
}
