package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/**
 * Navigation from add meal template to searching a new food
 */
internal class NavigateToMealTemplateFoodFinder(
    private val navController: NavController,
    private val encodedRoute: String
) : () -> Unit {

    /**
     * encodedRoute becomes the last path segment, e.g. "mealTemplateFoodFinder/addMealTemplate".
     */
    override fun invoke() {
        navigateSafe(navController, "mealTemplateFoodFinder/$encodedRoute")
    }
}
