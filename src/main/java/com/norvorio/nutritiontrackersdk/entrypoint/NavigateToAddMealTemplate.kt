package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/**
 * Navigation from food finder to add meal template
 */
internal class NavigateToAddMealTemplate(private val navController: NavController) : () -> Unit {

    /**
     * Same route string that AddMealTemplateDestination encodes as encodedRoute.
     */
    override fun invoke() {
        navigateSafe(navController, "addMealTemplate")
    }
}
