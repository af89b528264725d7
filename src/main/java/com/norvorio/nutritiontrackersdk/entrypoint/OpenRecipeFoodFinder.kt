package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/** Opens the recipe food finder for the given encoded route. */
internal class OpenRecipeFoodFinder(
    private val navController: NavController,
    private val encodedRoute: String,
) : () -> Unit {
    override fun invoke() {
        // encodedRoute is appended unchanged, so it must already be encoded for a route.
        navController.navigateSafe("recipeFoodFinder/$encodedRoute")
    }
}
