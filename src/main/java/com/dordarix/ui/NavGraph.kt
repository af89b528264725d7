/*
 * Builds the app's Compose navigation host, which maps string routes (some with path or query
 * arguments and deep link patterns) to screen content. It also adds the nested coach graph and the
 * daily log graph from the nutrition tracker SDK. The hosting activity passes callbacks for
 * finishing, recreating, logging out and sharing recipes, and NavGraph hands each one only to the
 * screens that use it. Outside the graph, navigateToChat opens a separate messaging activity
 * instead of a route. navigateSafe navigates only when the current back stack entry is resumed.
 */
package com.dordarix.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.NavHost
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navOptions
import com.norvorio.nutritiontrackersdk.entrypoint.dailyLogNavGraph
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.data.tracking.FirebaseTrackingManager
import com.dordarix.data.twilio.TwilioManager
import com.dordarix.twilio.ui.MessageListActivity
import com.dordarix.ui.coach.coachNavGraph

/**
 * The hosting activity owns navController, twilioManager and trackingManager and passes them in.
 * innerPadding comes from the surrounding scaffold and is applied once to the whole host, so
 * individual screens do not repeat it.
 */
@Composable
fun NavGraph(
    navController: NavHostController,
    twilioManager: TwilioManager,
    trackingManager: FirebaseTrackingManager,
    finishActivity: () -> Unit = {},
    recreateActivity: () -> Unit = {},
    onLogout: () -> Unit = {},
    onShareRecipeClick: ((recipeId: Long) -> Unit)? = null,
    innerPadding: PaddingValues,
) {
    // Keyed on navController, so the same MainActions instance survives recompositions and is
    // rebuilt only when a different controller is passed in.
    val action = remember(navController) { MainActions(navController) }
    // Read once here and passed to the home, chat, check-in detail and privacy policy screens.
    val context = LocalContext.current

    // startDestination must match one of the routes declared below, or the host has nothing to
    // show on first composition.
    NavHost(
        navController = navController,
        startDestination = "home",
        modifier = Modifier.padding(innerPadding)
    ) {
        composable("home", deepLinks = listOf(navDeepLink { uriPattern = homeDeepLink })) {
            homeContent(onLogout, trackingManager, navController, context, twilioManager)
        }

        coachNavGraph(
            navController = navController,
            actions = action,
            twilioManager = twilioManager,
            trackingManager = trackingManager
        )

        // The route puts date in an optional query, so "daily_log" alone also matches. The
        // trailing lambda ignores its parameter.
        dailyLogNavGraph(
            navController,
            Modifier.systemBarsPadding(),
            "daily_log?date/{date}",
            false,
            listOf(
                navDeepLink { uriPattern = dailyLogLinkA },
                navDeepLink { uriPattern = dailyLogLinkB },
                navDeepLink { uriPattern = dailyLogLinkC }
            ),
            listOf(
                navArgument("date") {
                    type = dateArgument
                    // Nullable, so the log can be opened without a date, for example from a deep
                    // link that carries none.
                    nullable = true
                },
                navArgument("recipeId") {
                    type = recipeIdArgument
                    // recipeId is not in the route string, so only a deep link can set it.
                    // Otherwise the screen receives 0L.
                    defaultValue = 0L
                }
            ),
            onShareRecipeClick
        ) { _ ->
            dailyLogContent(navController, trackingManager)
        }

        // The whole custom macro travels as one path segment, so callers must escape it. An
        // unescaped slash would stop the route from matching.
        composable(
            route = "custom_macros/{encodedJsonCustomMacro}",
            arguments = listOf(navArgument("encodedJsonCustomMacro") {
                type = customMacroArgument
            })
        ) {
            customMacrosContent(navController, trackingManager)
        }

        composable(route = "daily_log_preferences") {
            dailyLogPreferencesContent(trackingManager, navController)
        }

        composable("community", deepLinks = listOf(navDeepLink { uriPattern = communityDeepLink })) {
            communityContent(trackingManager)
        }

        composable("login") {
            loginContent(
                finishActivity,
                recreateActivity,
                trackingManager,
                navController
            )
        }

        composable(
            "weekly_check_in/{id}",
            arguments = listOf(
                navArgument("id") {
                    type = weeklyCheckInIdArgument
                }
            ),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = weeklyCheckInDeepLink
                }
            )
        ) {
            weeklyCheckInContent(trackingManager, navController)
        }

        composable(
            "weekly_check_in_history/{latest}",
            arguments = listOf(
                navArgument("latest") {
                    type = latestArgument
                }
            ),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = historyDeepLink
                }
            )
        ) {
            historyContent(trackingManager, navController)
        }

        // Unlike weekly_check_in, this route has no deep link, so it is reachable only by in-app
        // navigation.
        composable(
            "weekly_check_in_detail/{id}",
            arguments = listOf(
                navArgument("id") {
                    type = detailIdArgument
                }
            )
        ) {
            detailContent(trackingManager, context, twilioManager, navController)
        }

        composable(
            "learn_see_all", deepLinks = listOf(
                navDeepLink {
                    uriPattern = learnSeeAllDeepLink
                }
            )
        ) {
            learnSeeAllContent(trackingManager, navController)
        }

        // assignmentId is not part of the route pattern, so in-app navigation always yields its
        // default 0. Only a deep link pattern can fill it.
        composable(
            "article_detail/{cardId}",
            arguments = listOf(
                navArgument("cardId") {
                    type = cardIdArgument
                    defaultValue = 0
                },
                navArgument("assignmentId") {
                    type = assignmentIdArgument
                    defaultValue = 0
                }
            ),
            deepLinks = listOf(
                navDeepLink { uriPattern = articleDeepLinkA },
                navDeepLink { uriPattern = articleDeepLinkB }
            )
        ) {
            articleDetailContent(trackingManager, navController)
        }

        composable("progress", deepLinks = listOf(navDeepLink { uriPattern = progressDeepLink })) {
            progressContent(trackingManager)
        }

        composable("chat", deepLinks = listOf(navDeepLink { uriPattern = chatDeepLink })) {
            chatContent(trackingManager, navController, context, twilioManager)
        }

        composable("settings") {
            settingsContent(trackingManager, navController)
        }

        // Because generalInquiry is an optional query argument defaulting to false, navigating to
        // plain "support" opens the non-inquiry form.
        composable(
            "support?generalInquiry={generalInquiry}",
            arguments = listOf(
                navArgument("generalInquiry") {
                    type = generalInquiryArgument
                    defaultValue = false
                }
            ),
            deepLinks = listOf(navDeepLink {
                uriPattern = supportDeepLink
            })
        ) {
            supportContent(trackingManager, navController)
        }

        composable(route = "profile") {
            profileContent(trackingManager, navController)
        }

        composable(route = "eula") {
            eulaContent(trackingManager, navController)
        }

        composable(route = "dev_options") {
            devOptionsContent(recreateActivity, trackingManager, navController)
        }

        composable(route = "goals") {
            goalsContent(trackingManager, navController)
        }

        composable("workout/{encodedJsonWorkout}", arguments = listOf(
            navArgument("encodedJsonWorkout") {
                type = workoutArgument
            }
        )) {
            workoutContent(trackingManager, navController)
        }

        composable("privacy_policy", deepLinks = listOf(
            navDeepLink { uriPattern = privacyDeepLinkA },
            navDeepLink { uriPattern = privacyDeepLinkB }
        )) {
            privacyPolicyContent(trackingManager, context, navController)
        }

        // Uses ftueEnter when this screen is pushed and ftueExit when it is popped, instead of the
        // host's default transitions.
        composable(
            route = "ftue/{type}",
            arguments = listOf(
                navArgument("type") {
                    type = typeArgument
                }
            ),
            enterTransition = ftueEnter,
            popExitTransition = ftueExit
        ) {
            ftueContent(trackingManager, navController)
        }
    }
}

/**
 * Does nothing when there is no conversationId, so no screen view is tracked and no activity
 * starts. Otherwise it tracks the view first, then launches MessageListActivity. That activity
 * must read the sid under the same extra key.
 */
fun navigateToChat(context: Context, twilioManager: TwilioManager) {
    twilioManager.conversationId?.let { sid ->
        twilioManager.trackScreen(TrackingScreen.CoachConversation)
        context.startActivity(
            Intent(context, MessageListActivity::class.java)
                .putExtra("ExtraConversationSid", sid)
        )
    }
}

/**
 * Only RESUMED counts. Entries that are STARTED, for example while a transition is still running,
 * return false.
 */
fun NavBackStackEntry.lifecycleIsResumed() =
    lifecycle.currentState == Lifecycle.State.RESUMED

fun NavController.navigateSafe(
    route: String,
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    // A null entry (empty back stack) yields null, which fails the == true check, so the call is
    // dropped silently. For example, on a double tap the first call navigates, and the second
    // arrives before the new destination reaches RESUMED, so it is ignored.
    if (currentBackStackEntry?.lifecycleIsResumed() == true)
        // With the default empty builder, navOptions produces default options, which behaves like
        // a plain navigate(route).
        navigate(route, navOptions(builder))
}
