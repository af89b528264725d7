package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/** Opens the recipe food detail for the given encoded route. */
internal class OpenRecipeFoodDetail(
    private val navController: NavController,
    private val encodedRoute: String,
) : () -> Unit {
    override fun invoke() {
        // The fixed true segment comes first, and encodedRoute is appended unchanged after it.
        navController.navigateSafe("recipeFoodDetail/true/$encodedRoute")
    }
}
