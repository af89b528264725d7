/*
 * Registers a nested navigation graph, "coach_parent_route", whose start destination is the
 * "coach" screen, which can also be opened by deep link. Both destinations fetch CoachViewModel
 * from the parent graph's back stack entry, so the bio screen sees state already loaded by the
 * coach screen. The coach screen's callbacks lead to the bio, check-in, goals, chat and FTUE
 * screens.
 */
package com.dordarix.ui.coach

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import com.dordarix.ui.getBackStackEntry
import com.dordarix.data.tracking.FirebaseTrackingManager
import com.dordarix.data.twilio.TwilioManager
import com.dordarix.ui.MainActions
import com.dordarix.ui.navigateSafe
import com.dordarix.ui.navigateToChat
import com.dordarix.ui.ftue.FTUEType

fun NavGraphBuilder.coachNavGraph(
    navController: NavController,
    actions: MainActions,
    twilioManager: TwilioManager,
    trackingManager: FirebaseTrackingManager,
) = navigation(startDestination = "coach", route = "coach_parent_route") {
    composable(
        route = "coach",
        deepLinks = listOf(navDeepLink { uriPattern = "strongeruapp://app/coach" }),
    ) { entry ->
        val context = LocalContext.current
        // A Unit key runs this once per entry into composition, so recomposition does not log the
        // screen again.
        LaunchedEffect(Unit) {
            trackingManager.logScreen("coach")
        }
        // The view model is scoped to the parent graph so both coach screens share it
        val parentEntry = navController.getBackStackEntry(entry, "coach_parent_route")
        val viewModel = hiltViewModel<CoachViewModel>(parentEntry)

        // The lambdas are positional, so their order must match CoachScreen's parameter order.
        CoachScreen(
            viewModel,
            { navController.navigateSafe("coach_full_bio") },
            { checkInId ->
                navController.navigateSafe("weekly_check_in_detail/$checkInId")
            },
            { checkInId ->
                navController.navigateSafe("weekly_check_in/$checkInId")
            },
            { navigateToChat(context, twilioManager) },
            { navController.navigateSafe("goals") },
            { navController.navigate("ftue/${FTUEType.Coach}") },
        )
    }
    // Reached only from within this graph, so the parent entry is on the back stack.
    composable(route = "coach_full_bio") { entry ->
        val parentEntry = navController.getBackStackEntry(entry, "coach_parent_route")
        val viewModel = hiltViewModel<CoachViewModel>(parentEntry)

        CoachFullBioScreen(
            viewModel,
            { actions.upPress(entry) },
        )
    }
}
