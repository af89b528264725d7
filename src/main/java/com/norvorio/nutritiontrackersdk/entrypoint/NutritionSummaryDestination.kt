/*
 * Composes the nutrition summary screen in the SDK theme as a navigation destination, handing it
 * the back stack entry found for the start destination route. It draws nothing unless
 * lifecycleIsResumed() holds for its own entry.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvorio.nutritiontrackersdk.nutritionsummary.NutritionSummaryScreen
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/**
 * Shows the nutrition summary, scoped to the start destination's entry.
 */
internal class NutritionSummaryDestination(
    private val modifier: Modifier,
    private val navController: NavController,
    private val startDestination: String,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Returning early also skips the getBackStackEntry lookup for the start destination.
        if (!backStackEntry.lifecycleIsResumed()) return

        SdkTheme {
            NutritionSummaryScreen(
                modifier = modifier,
                mealLogBackStackEntry = getBackStackEntry(navController, backStackEntry, startDestination),
            )
        }
    }
}
