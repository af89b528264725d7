/*
 * Composes the add-meal screen in the SDK theme as a navigation destination, giving it the back
 * stack entries found for the food finder route pattern and for the start destination. Nothing is
 * drawn unless lifecycleIsResumed() holds for its own entry, and finishing a save pops the back
 * stack.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvorio.nutritiontrackersdk.addmeal.AddMealScreen
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/**
 * Add-meal screen. Closing it pops the back stack.
 */
internal class AddMealDestination(
    private val modifier: Modifier,
    private val navController: NavController,
    private val startDestination: String,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Returning here also skips both getBackStackEntry lookups below.
        if (!backStackEntry.lifecycleIsResumed()) return

        SdkTheme {
            AddMealScreen(
                modifier = modifier,
                foodFinderBackStackEntry = getBackStackEntry(navController, backStackEntry, "foodFinder/singleTab={singleTab}"),
                mealLogBackStackEntry = getBackStackEntry(navController, backStackEntry, startDestination),
                onDoneSaving = {
                    navController.popBackStack()
                },
            )
        }
    }
}
