/*
 * Wraps a NavController as a no-argument callback that goes to the nutrition summary route through
 * navigateSafe.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/** Navigates to the nutrition summary. */
internal class DailyLogNutritionSummaryNav(private val navController: NavController) : () -> Unit {
    override fun invoke() { navController.navigateSafe("nutritionSummary") }
}
