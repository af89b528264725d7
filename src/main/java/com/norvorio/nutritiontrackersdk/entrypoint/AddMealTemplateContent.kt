/*
 * Renders the add-meal-template screen. It hands the screen navigation callbacks built from one
 * controller and one encoded route, plus a food-finder back stack entry that is looked up on each
 * composition.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvorio.nutritiontrackersdk.mealtemplate.AddMealTemplateScreen

/**
 * Content for add meal template
 * @property encodedRoute url encoded route
 */
internal class AddMealTemplateContent(
    private val modifier: Modifier,
    private val navController: NavController,
    private val backStackEntry: NavBackStackEntry,
    private val encodedRoute: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Both food callbacks end their route with encodedRoute. The lookup below passes the
        // literal pattern with its {singleTab} placeholder, not a filled-in route.
        AddMealTemplateScreen(
            modifier = modifier,
            onAddFoodClick = NavigateToMealTemplateFoodFinder(navController, encodedRoute),
            onFoodClick = NavigateToMealTemplateFoodDetail(navController, encodedRoute),
            onDoneClick = AddMealTemplatePopBack(navController),
            foodFinderBackStackEntry = getNullableBackStackEntry(
                navController,
                backStackEntry,
                "foodFinder/singleTab={singleTab}"
            )
        )
    }
}
