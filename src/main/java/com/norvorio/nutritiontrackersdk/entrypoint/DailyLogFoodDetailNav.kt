/*
 * Wraps a NavController as a no-argument callback that opens the food detail route with three
 * fixed path arguments.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/** Navigates to the food detail screen. */
internal class DailyLogFoodDetailNav(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateSafe(
            "foodDetail/true/false/true",
        )
    }
}
