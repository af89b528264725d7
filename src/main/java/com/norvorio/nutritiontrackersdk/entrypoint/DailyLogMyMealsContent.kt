/*
 * Calls the my meals screen with an up-navigation callback, an add meal callback and two back
 * stack entries resolved from the current entry.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.norvorio.nutritiontrackersdk.foodfinder.MyMealsScreen

/** The MyMeals composable call (takes the FoodFinder and start destination entries). */
internal class DailyLogMyMealsContent(
    private val navController: NavController,
    private val entry: NavBackStackEntry,
    private val startDestination: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so they must keep the screen's parameter order. The first
        // lookup passes the food finder route pattern with its placeholder unfilled.
        MyMealsScreen(
            DailyLogNavigateUpAction(navController),
            DailyLogAddMealAction(navController),
            getBackStackEntry(navController, entry, "foodFinder/singleTab={singleTab}"),
            getBackStackEntry(navController, entry, startDestination),
        )
    }
}
