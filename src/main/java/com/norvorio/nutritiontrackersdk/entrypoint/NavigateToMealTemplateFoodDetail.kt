package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/**
 * Navigation from add meal template to the meal template food detail screen
 * @property encodedRoute url encoded route
 */
internal class NavigateToMealTemplateFoodDetail(
    private val navController: NavController,
    private val encodedRoute: String
) : () -> Unit {

    /**
     * The first segment is always the literal true, e.g.
     * "mealTemplateFoodDetail/true/addMealTemplate".
     */
    override fun invoke() {
        navigateSafe(navController, "mealTemplateFoodDetail/true/$encodedRoute")
    }
}
