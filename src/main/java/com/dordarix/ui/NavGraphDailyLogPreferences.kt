/*
 * Shows the daily log preferences destination: it logs the screen view once, builds its view model
 * through Hilt, and returns to the previous destination when the user saves.
 */
package com.dordarix.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dordarix.data.tracking.FirebaseTrackingManager
import com.dordarix.ui.dailylog.DailyLogPreferencesScreen
import com.dordarix.ui.dailylog.DailyLogPreferencesViewModel

internal class NavGraphDailyLogPreferences(
    private val trackingManager: FirebaseTrackingManager,
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Unit as the key keeps this to one log per entry into composition.
        LaunchedEffect(Unit) { trackingManager.logScreen("daily_log_preferences") }
        val viewModel = hiltViewModel<DailyLogPreferencesViewModel>()
        // The save callback here only navigates up; any persisting of preferences has to happen in
        // the screen or view model before it is called.
        DailyLogPreferencesScreen(
            viewModel = viewModel,
            onSaveClick = { navController.navigateUp() },
        )
    }
}
