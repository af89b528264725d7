package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/** Opens the FoodFinder screen without a single tab selected. */
internal class DailyLogFoodFinderNav(private val navController: NavController) : () -> Unit {
    /**
     * Interpolating null yields the text "null", so the route is literally
     * "foodFinder/singleTab=null".
     */
    override fun invoke() { navController.navigateSafe("foodFinder/singleTab=${null}") }
}
