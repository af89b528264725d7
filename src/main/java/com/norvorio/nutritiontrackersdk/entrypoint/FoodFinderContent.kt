/*
 * Shows the food finder and turns each of its actions into a navigation call on the shared
 * controller. On every composition, the meal log back stack entry is fetched from startDestination
 * and handed to the finder along with the optional single tab name and the search-speed flag.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvorio.nutritiontrackersdk.foodfinder.FoodFinder

internal class FoodFinderContent(
    private val navController: NavController,
    private val entry: NavBackStackEntry,
    private val startDestination: String,
    private val modifier: Modifier,
    private val singleTab: String,
    private val recordSearchSpeed: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val backStackEntry = getBackStackEntry(navController, entry, startDestination)

        // singleTab arrives as text, so the string "null" is mapped to a Kotlin null; any other
        // value, even an empty one, is passed through.
        FoodFinder(
            modifier = modifier,
            onRowClick = AddToMealNavigation(navController),
            onNewRecipeClick = NavigateToAddRecipe(navController),
            onNewMealTemplateClick = NavigateToAddMealTemplate(navController),
            onNewCustomFoodClick = NavigateToAddCustomFood(navController),
            onMyMealsClick = NavigateToMyMeals(navController),
            onDoneSaving = FoodFinderPopBack(navController),
            mealLogBackStackEntry = backStackEntry,
            singleTabName = singleTab.takeIf { it != "null" },
            recordSearchSpeed = recordSearchSpeed,
            upPress = NavigateUp(navController)
        )
    }

}
