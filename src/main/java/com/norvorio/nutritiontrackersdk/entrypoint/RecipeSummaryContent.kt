/*
 * Renders the recipe nutrition summary with the meal log back stack entry. On each composition,
 * getBackStackEntry resolves that entry anew from the controller, the current entry and
 * startDestination.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvorio.nutritiontrackersdk.recipemeal.RecipeNutritionSummaryScreen

internal class RecipeSummaryContent(
    private val modifier: Modifier,
    private val navController: NavController,
    private val backStackEntry: NavBackStackEntry,
    private val startDestination: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RecipeNutritionSummaryScreen(
            modifier = modifier,
            mealLogBackStackEntry = getBackStackEntry(navController, backStackEntry, startDestination)
        )
    }
}
