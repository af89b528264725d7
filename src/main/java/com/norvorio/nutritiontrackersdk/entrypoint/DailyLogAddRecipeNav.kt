package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/** Navigates to the Add Recipe screen. */
internal class DailyLogAddRecipeNav(private val navController: NavController) : () -> Unit {
    /**
     * The two boolean flags are positional path segments, so their order matters.
     */
    override fun invoke() { navController.navigateSafe("addRecipeToMeal/true/false") }
}
