/*
 * Supplies the meal detail screen with its modifier, four tap callbacks and a back stack entry
 * looked up by the start destination route. Each callback is a small class bound to the same
 * NavController. When invoked, each one calls navigateSafe with its own fixed route.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.norvorio.nutritiontrackersdk.mealdetail.MealDetailScreen

/** The MealDetail composable call. */
internal class DailyLogMealDetailContent(
    private val modifier: Modifier,
    private val navController: NavController,
    private val entry: NavBackStackEntry,
    private val startDestination: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A consumed recipe tap opens the add recipe route, and a consumed food tap opens food
        // detail.
        MealDetailScreen(
            modifier = modifier,
            onAddFoodClick = DailyLogFoodFinderNav(navController),
            onNutritionSummaryClick = DailyLogNutritionSummaryNav(navController),
            onConsumedFoodClick = DailyLogFoodDetailNav(navController),
            onConsumedRecipeClick = DailyLogAddRecipeNav(navController),
            mealLogBackStackEntry = getBackStackEntry(navController, entry, startDestination),
        )
    }
}
