package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvorio.nutritiontrackersdk.meallog.MealLogScreen

/**
 * Hosts the meal log and routes each of its actions to the matching
 * destination.
 */
internal class MealLogDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The no-tab finder route sends the literal text "null" as singleTab, while a chosen tab
        // is inserted into the route unchanged.
        MealLogScreen(
            onCardClick = { navController.navigateSafe("mealDetail") },
            onAddMealClick = { navController.navigateSafe("foodFinder/singleTab=null") },
            onNutritionSummaryClick = { navController.navigateSafe("nutritionSummary") },
            onSingleTabButtonClick = { tab -> navController.navigateSafe("foodFinder/singleTab=$tab") },
            onRowClick = { type ->
                // Unknown entry types map to an empty route and are ignored.
                val route = when (type) {
                    "food" -> "foodDetail/true/false/true"
                    "recipe" -> "addRecipeToMeal/true/false"
                    else -> ""
                }
                if (route.isNotEmpty()) {
                    navController.navigateSafe(route)
                }
            },
        )
    }
}
