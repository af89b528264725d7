/*
 * Shows the community destination: it reports the screen view once, then renders the community
 * screen with a Hilt-provided view model. The view model is obtained in the current composition's
 * view model store owner, which under navigation compose is this destination's back stack entry.
 */
package com.dordarix.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.dordarix.data.tracking.FirebaseTrackingManager
import com.dordarix.ui.community.CommunityScreen
import com.dordarix.ui.community.CommunityViewModel

internal class NavGraphCommunityScreen(
    private val trackingManager: FirebaseTrackingManager,
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Keying on Unit runs the log once when this destination enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { trackingManager.logScreen("community") }
        val viewModel = hiltViewModel<CommunityViewModel>()
        CommunityScreen(
            viewModel = viewModel,
        )
    }
}
