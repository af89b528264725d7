package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/** Navigates back to the previous screen. */
internal class DailyLogNavigateUpAction(private val navController: NavController) : () -> Unit {
    /**
     * Uses navigateUp directly rather than navigateSafe.
     */
    override fun invoke() { navController.navigateUp() }
}
