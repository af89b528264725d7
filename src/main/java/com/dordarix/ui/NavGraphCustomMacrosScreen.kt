/*
 * Shows the custom macros destination with two view models: its own, and the daily log view model
 * taken from the daily log destination's entry. Both are handed to the screen, and back navigation
 * pops up the stack. The screen view is logged once when the destination enters composition.
 */
package com.dordarix.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norvorio.nutritiontrackersdk.entrypoint.getBackStackEntry
import com.dordarix.data.tracking.FirebaseTrackingManager
import com.dordarix.ui.custommacros.CustomMacrosScreen
import com.dordarix.ui.custommacros.CustomMacrosViewModel
import com.dordarix.ui.dailylog.DailyLogViewModel

internal class NavGraphCustomMacrosScreen(
    private val navController: NavHostController,
    private val trackingManager: FirebaseTrackingManager,
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        LaunchedEffect(Unit) { trackingManager.logScreen("custom_macros") }
        // Scoped to this destination's own back stack entry, so it is cleared when this screen is
        // popped.
        val customMacrosViewModel = hiltViewModel<CustomMacrosViewModel>()
        // The daily log view model is shared with the daily log destination's back stack entry
        val parentBackStackEntry = navController.getBackStackEntry(
            it,
            "daily_log?date/{date}",
        )
        // Resolving against the parent entry makes Hilt return the instance held by the daily log
        // destination, so changes made here stay visible there after navigateUp.
        val dailyLogViewModel = hiltViewModel<DailyLogViewModel>(parentBackStackEntry)
        CustomMacrosScreen(
            viewModel = customMacrosViewModel,
            dailyLogViewModel = dailyLogViewModel,
            onBackAction = { navController.navigateUp() },
        )
    }
}
