package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/** Navigates to the Add Meal destination. */
internal class DailyLogAddMealAction(private val navController: NavController) : () -> Unit {
    /**
     * Route string must match the registered addMeal destination exactly.
     */
    override fun invoke() { navController.navigateSafe("addMeal") }
}
