/*
 * Composable bodies of the app's navigation destinations, plus the deep-link patterns and argument
 * types their routes use. Each screen function logs its screen name through trackingManager in a
 * LaunchedEffect and gets its ViewModel with hiltViewModel(), which scopes it to the current back
 * stack entry. It then turns the screen's callbacks into route strings for the NavHostController.
 * Arguments that are whole objects travel as JSON that encodeArgument makes URL-safe Base64. The
 * AnimatedContentScope variants hand currentEntry() to invocable screen objects, while the chat
 * and privacy destinations hand off to another activity or the browser.
 */
package com.dordarix.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navDeepLink
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import com.norvorio.nutritiontrackersdk.entrypoint.getBackStackEntry
import com.dordarix.data.tracking.FirebaseTrackingManager
import com.dordarix.data.twilio.TwilioManager
import com.dordarix.ui.chat.ChatView
import com.dordarix.ui.chat.MessagesViewModel
import com.dordarix.ui.community.CommunityViewModel
import com.dordarix.ui.dailylog.DailyLogScreen
import com.dordarix.ui.dailylog.DailyLogViewModel
import com.dordarix.ui.devoptions.DevOptionsScreen
import com.dordarix.ui.devoptions.DevOptionsViewModel
import com.dordarix.ui.ftue.FTUEScreen
import com.dordarix.ui.ftue.FTUEType
import com.dordarix.ui.ftue.FTUEViewModel
import com.dordarix.ui.goals.GoalsScreen
import com.dordarix.ui.goals.GoalsViewModel
import com.dordarix.ui.home.HomeScreen
import com.dordarix.ui.home.HomeViewModel
import com.dordarix.ui.learn.ArticleDetailScreen
import com.dordarix.ui.learn.LearnScreen
import com.dordarix.ui.learn.LearnViewModel
import com.dordarix.ui.login.LoginCredentialsScreen
import com.dordarix.ui.login.LoginViewModel
import com.dordarix.ui.profile.EulaScreen
import com.dordarix.ui.profile.ProfileScreen
import com.dordarix.ui.profile.ProfileViewModel
import com.dordarix.ui.progress.ProgressScreen
import com.dordarix.ui.progress.ProgressViewModel
import com.dordarix.ui.settings.SettingsScreen
import com.dordarix.ui.settings.SettingsViewModel
import com.dordarix.ui.support.SupportScreen
import com.dordarix.ui.support.SupportViewModel
import com.dordarix.ui.util.DEEPLINK_URI_SCHEME
import com.dordarix.ui.weeklycheckin.CheckInDetailScreen
import com.dordarix.ui.weeklycheckin.CheckInHistoryScreen
import com.dordarix.ui.weeklycheckin.CheckInHistoryViewModel
import com.dordarix.ui.weeklycheckin.WeeklyCheckInScreen
import com.dordarix.ui.weeklycheckin.WeeklyCheckInViewModel
import com.dordarix.ui.workout.WorkoutScreen
import com.dordarix.ui.workout.WorkoutViewModel
import java.util.Base64
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// The routes' deep links: DEEPLINK_URI_SCHEME + "app/" + the route names that links carry
// (generateDeepLinksForTesting lists them).
private const val LINK = "${DEEPLINK_URI_SCHEME}app/"
/**
 * uriPattern is nullable, so the !! makes this file's initialization throw if the link built from
 * NavGraphHomeDeepLink carries no URI pattern.
 */
val homeDeepLink = navDeepLink(NavGraphHomeDeepLink).uriPattern!!
val dailyLogLinkA = "${LINK}log"
val dailyLogLinkB = "${LINK}daily-log"
/**
 * Braces mark a path argument: a link ending in recipe/42 gives recipeId the text 42, which a
 * LongType argument turns into 42L.
 */
val dailyLogLinkC = "${LINK}recipe/{recipeId}"
val communityDeepLink = navDeepLink(NavGraphCommunityDeepLink).uriPattern!!
val weeklyCheckInDeepLink = "${LINK}checkin/{id}"
/**
 * Like recipe/{recipeId}, the braces take exactly one path segment, so latest-checkin/true
 * supplies latest as the text true.
 */
val historyDeepLink = "${LINK}latest-checkin/{latest}"
val learnSeeAllDeepLink = "${LINK}learn"
/**
 * Two path shapes, one carrying cardId and one carrying assignmentId; each placeholder fills a
 * single path segment.
 */
val articleDeepLinkA = "${LINK}task/{cardId}"
val articleDeepLinkB = "${LINK}assignment/{assignmentId}"
val progressDeepLink = "${LINK}progress"
val chatDeepLink = "${LINK}chat"
val supportDeepLink = "${LINK}support"
val privacyDeepLinkA = "${LINK}privacy"
val privacyDeepLinkB = "${LINK}privacy-policy"

// The routes' argument types, as the ViewModels read them from their SavedStateHandle.
val dateArgument = NavType.StringType
/**
 * LongType, while cardIdArgument and assignmentIdArgument are IntType, so only this argument can
 * hold a value past the Int range.
 */
val recipeIdArgument = NavType.LongType
val customMacroArgument = NavType.StringType
val weeklyCheckInIdArgument = NavType.StringType
val latestArgument = NavType.BoolType
val detailIdArgument = NavType.StringType
val cardIdArgument = NavType.IntType
val assignmentIdArgument = NavType.IntType
/**
 * Read from a query parameter, as in home's support?generalInquiry=true route, not from a path
 * segment.
 */
val generalInquiryArgument = NavType.BoolType
val workoutArgument = NavType.StringType
val typeArgument = NavType.StringType

// The first-time-use screen slides up over the current one and back down when popped.
val ftueEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, tween(300))
}
/**
 * Same 300 ms tween as ftueEnter, so opening and closing take equal time.
 */
val ftueExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, tween(300))
}

/** Inside a NavHost destination the back stack entry is the ViewModel store owner. */
@Composable
private fun currentEntry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

/** The form NavGraph's destinations call: the shared daily log entry is looked up from this one. */
@Composable
fun NavController.getBackStackEntry(navBackStackEntry: NavBackStackEntry, route: String) =
    getBackStackEntry(this, navBackStackEntry, route)

/**
 * Route patterns treat '/', '?' and '{' as structure, and JSON can contain all of them. URL-safe
 * Base64 limits the text to letters, digits, '-', '_' and '=' padding, so the argument stays one
 * path segment. The JSON "{}" becomes "e30=". The receiving side has to decode with the URL-safe
 * decoder and read the bytes as UTF-8.
 */
private fun encodeArgument(json: String): String =
    Base64.getUrlEncoder().encodeToString(json.toByteArray(Charsets.UTF_8))

@Composable
fun homeContent(
    onLogout: () -> Unit,
    trackingManager: FirebaseTrackingManager,
    navController: NavHostController,
    context: Context,
    twilioManager: TwilioManager,
) {
    // Keyed on Unit, so the screen is logged once each time this destination enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { trackingManager.logScreen("home") }
    // The login callback pops home with inclusive = true, so back from login cannot reach a
    // signed-out home. The message callback goes through navigateToChat, and the support route
    // sets generalInquiry in its query.
    HomeScreen(
        viewModel = hiltViewModel<HomeViewModel>(),
        onDailyLogClick = { navController.navigateSafe(BottomNavItem.Log.screenRoute) },
        onOpenArticleClick = { cardId -> navController.navigateSafe("article_detail/$cardId") },
        onOpenWeeklyCheckIn = { id -> navController.navigateSafe("weekly_check_in/$id") },
        onCheckInClick = { id -> navController.navigateSafe("weekly_check_in_detail/$id") },
        onNavigateToLoginScreen = {
            navController.navigate("login") { popUpTo("home") { inclusive = true } }
        },
        onNavigateToCoachScreen = { navController.navigateSafe("coach") },
        onNavigateToSettings = { navController.navigateSafe("settings") },
        onNavigateToSupport = { navController.navigateSafe("support?generalInquiry=true") },
        onNavigateToProfile = { navController.navigateSafe("profile") },
        onSeeAllClick = { navController.navigateSafe("learn_see_all") },
        onMessageClick = { navigateToChat(context, twilioManager) },
        onDevOptionsClick = { navController.navigateSafe("dev_options") },
        onLogout = onLogout,
        onShowFTUE = { navController.navigateSafe("ftue/${FTUEType.Home}") },
    )
}

@Composable
fun dailyLogContent(navController: NavHostController, trackingManager: FirebaseTrackingManager) {
    LaunchedEffect(Unit) { trackingManager.logScreen("daily_log") }
    // Both row types reach fixed routes: food goes to foodDetail and every other type to
    // addRecipeToMeal. The macro set and the workout are serialized with Json.encodeToString and
    // encoded into their route segment.
    DailyLogScreen(
        viewModel = hiltViewModel<DailyLogViewModel>(),
        // The meal log's actions open the nutrition SDK's routes of this graph.
        onCardClick = { navController.navigateSafe("mealDetail") },
        onAddMealClick = { navController.navigateSafe("foodFinder/singleTab=null") },
        onNutritionSummaryClick = { navController.navigateSafe("nutritionSummary") },
        onSingleTabButtonClick = { tab -> navController.navigateSafe("foodFinder/singleTab=$tab") },
        onRowClick = { type ->
            navController.navigateSafe(if (type == "food") "foodDetail/true/false/true" else "addRecipeToMeal/true/false")
        },
        // Not navigateSafe: the log a link opens is still appearing (not resumed) and has already cleared the recipe.
        onShowRecipe = { id -> navController.navigate("shareRecipe/$id") },
        onMacrosMenuClick = { macroSet ->
            navController.navigateSafe("custom_macros/${encodeArgument(Json.encodeToString(macroSet))}")
        },
        onGoalsClick = { navController.navigateSafe("goals") },
        onPreferencesClick = { navController.navigateSafe("daily_log_preferences") },
        onWorkoutClick = { workout ->
            navController.navigateSafe("workout/${encodeArgument(Json.encodeToString(workout))}")
        },
        onNavigateToSettings = { navController.navigateSafe("settings") },
        onShowFTUE = { navController.navigateSafe("ftue/${FTUEType.DailyLog}") },
    )
}

/**
 * The screen object is built on each recomposition and invoked with this scope and the current
 * entry, the same way a destination lambda would be.
 */
@Composable
fun AnimatedContentScope.customMacrosContent(navController: NavHostController, trackingManager: FirebaseTrackingManager) {
    // currentEntry() casts LocalViewModelStoreOwner, so these three functions only work inside a
    // NavHost destination, where the owner is the back stack entry; anywhere else the cast throws
    // ClassCastException.
    NavGraphCustomMacrosScreen(navController, trackingManager).invoke(this, currentEntry())
}

@Composable
fun AnimatedContentScope.dailyLogPreferencesContent(trackingManager: FirebaseTrackingManager, navController: NavHostController) {
    NavGraphDailyLogPreferences(trackingManager, navController).invoke(this, currentEntry())
}

@Composable
fun AnimatedContentScope.communityContent(trackingManager: FirebaseTrackingManager) {
    NavGraphCommunityScreen(trackingManager).invoke(this, currentEntry())
}

@Composable
fun loginContent(
    finishActivity: () -> Unit,
    recreateActivity: () -> Unit,
    trackingManager: FirebaseTrackingManager,
    navController: NavHostController,
) {
    LaunchedEffect(Unit) { logLogInScreen(trackingManager) }
    // Back from the login screen leaves the app: there is nothing behind it to go back to.
    BackHandler(onBack = NavGraphFinishActivity(finishActivity))
    // Login success pops login with inclusive = true before home is shown, so back from home exits
    // instead of returning to login. A theme switch recreates the activity.
    LoginCredentialsScreen(
        viewModel = hiltViewModel<LoginViewModel>(),
        onLoginSuccess = {
            navController.navigate("home") { popUpTo("login") { inclusive = true } }
        },
        onThemeSwitch = recreateActivity,
    )
}

@Composable
fun weeklyCheckInContent(trackingManager: FirebaseTrackingManager, navController: NavHostController) {
    LaunchedEffect(Unit) { trackingManager.logScreen("weekly_check_in") }
    // History opens with false in its path, while the edit action passes the picked date on to the
    // daily log.
    WeeklyCheckInScreen(
        viewModel = hiltViewModel<WeeklyCheckInViewModel>(),
        onBackAction = { navController.navigateUp() },
        onCheckInHistoryClick = { navController.navigateSafe("weekly_check_in_history/false") },
        onEditClick = { date -> navController.navigateSafe("daily_log?date/$date") },
    )
}

@Composable
fun historyContent(trackingManager: FirebaseTrackingManager, navController: NavHostController) {
    LaunchedEffect(Unit) { trackingManager.logScreen("weekly_check_in_history") }
    // A history row opens the same detail route that home uses for a check-in.
    CheckInHistoryScreen(
        viewModel = hiltViewModel<CheckInHistoryViewModel>(),
        onBackAction = { navController.navigateUp() },
        onCheckInClick = { id -> navController.navigateSafe("weekly_check_in_detail/$id") },
    )
}

@Composable
fun detailContent(
    trackingManager: FirebaseTrackingManager,
    context: Context,
    twilioManager: TwilioManager,
    navController: NavHostController,
) {
    LaunchedEffect(Unit) { trackingManager.logScreen("weekly_check_in_detail") }
    // The message action leaves through navigateToChat, as home's does.
    CheckInDetailScreen(
        viewModel = hiltViewModel<WeeklyCheckInViewModel>(),
        onMessageClick = { navigateToChat(context, twilioManager) },
        onBackAction = { navController.navigateUp() },
    )
}

@Composable
fun learnSeeAllContent(trackingManager: FirebaseTrackingManager, navController: NavHostController) {
    LaunchedEffect(Unit) { trackingManager.logScreen("learn_see_all") }
    // This list and the article detail each ask for a LearnViewModel, but each back stack entry
    // owns its own instance because hiltViewModel() scopes to the entry.
    LearnScreen(
        viewModel = hiltViewModel<LearnViewModel>(),
        onBackAction = { navController.navigateUp() },
        onOpenArticleClick = { cardId -> navController.navigateSafe("article_detail/$cardId") },
    )
}

@Composable
fun articleDetailContent(trackingManager: FirebaseTrackingManager, navController: NavHostController) {
    LaunchedEffect(Unit) { trackingManager.logScreen("article_detail") }
    ArticleDetailScreen(
        viewModel = hiltViewModel<LearnViewModel>(),
        onBackAction = { navController.navigateUp() },
    )
}

@Composable
fun progressContent(trackingManager: FirebaseTrackingManager) {
    LaunchedEffect(Unit) { trackingManager.logScreen("progress") }
    ProgressScreen(viewModel = hiltViewModel<ProgressViewModel>())
}

@Composable
fun chatContent(
    trackingManager: FirebaseTrackingManager,
    navController: NavHostController,
    context: Context,
    twilioManager: TwilioManager,
) {
    // Chat is logged on entering this destination, even though the conversation itself opens in
    // another activity.
    LaunchedEffect(Unit) { trackingManager.logScreen("chat") }
    // The chat itself is its own activity: once the conversation is known, it opens there.
    ChatView(viewModel = hiltViewModel<MessagesViewModel>()) {
        // Popping first means this destination is gone when the chat activity starts, so returning
        // from that activity shows the screen below.
        navController.navigateUp()
        navigateToChat(context, twilioManager)
    }
}

@Composable
fun settingsContent(trackingManager: FirebaseTrackingManager, navController: NavHostController) {
    LaunchedEffect(Unit) { trackingManager.logScreen("settings") }
    SettingsScreen(
        viewModel = hiltViewModel<SettingsViewModel>(),
        onBackAction = { navController.navigateUp() },
    )
}

@Composable
fun supportContent(trackingManager: FirebaseTrackingManager, navController: NavHostController) {
    LaunchedEffect(Unit) { trackingManager.logScreen("support") }
    SupportScreen(
        viewModel = hiltViewModel<SupportViewModel>(),
        onBackAction = { navController.navigateUp() },
    )
}

@Composable
fun profileContent(trackingManager: FirebaseTrackingManager, navController: NavHostController) {
    LaunchedEffect(Unit) { trackingManager.logScreen("profile") }
    // eula is pushed on top of profile, so back from it returns here.
    ProfileScreen(
        viewModel = hiltViewModel<ProfileViewModel>(),
        onEulaClick = { navController.navigateSafe("eula") },
        onBackAction = { navController.navigateUp() },
    )
}

@Composable
fun eulaContent(trackingManager: FirebaseTrackingManager, navController: NavHostController) {
    LaunchedEffect(Unit) { trackingManager.logScreen("eula") }
    EulaScreen(onBackAction = { navController.navigateUp() })
}

@Composable
fun devOptionsContent(
    recreateActivity: () -> Unit,
    trackingManager: FirebaseTrackingManager,
    navController: NavHostController,
) {
    LaunchedEffect(Unit) { trackingManager.logScreen("dev_options") }
    // onThemeSwitch takes the same recreateActivity callback that the login screen gets.
    DevOptionsScreen(
        viewModel = hiltViewModel<DevOptionsViewModel>(),
        onBackAction = { navController.navigateUp() },
        onThemeSwitch = recreateActivity,
    )
}

@Composable
fun goalsContent(trackingManager: FirebaseTrackingManager, navController: NavHostController) {
    LaunchedEffect(Unit) { trackingManager.logScreen("goals") }
    GoalsScreen(
        viewModel = hiltViewModel<GoalsViewModel>(),
        onBackAction = { navController.navigateUp() },
    )
}

@Composable
fun workoutContent(trackingManager: FirebaseTrackingManager, navController: NavHostController) {
    LaunchedEffect(Unit) { trackingManager.logScreen("workout") }
    WorkoutScreen(
        viewModel = hiltViewModel<WorkoutViewModel>(),
        onBackAction = { navController.navigateUp() },
    )
}

@Composable
fun privacyPolicyContent(
    trackingManager: FirebaseTrackingManager,
    context: Context,
    navController: NavHostController,
) {
    // The policy is a web page: it opens in the browser and this destination leaves the stack; a link that
    // opened it alone leaves home in its place (navigateUp would relaunch the app for it).
    LaunchedEffect(Unit) {
        trackingManager.logScreen("privacy_policy")
        // Started before the pop, inside the effect keyed on Unit, so the browser opens once per
        // visit to this route.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)))
        if (navController.previousBackStackEntry != null) navController.popBackStack()
        else navController.navigate("home") { popUpTo("privacy_policy") { inclusive = true } }
    }
}

private const val PRIVACY_POLICY_URL = "https://app.example/privacy-policy/"

@Composable
fun ftueContent(trackingManager: FirebaseTrackingManager, navController: NavHostController) {
    LaunchedEffect(Unit) { trackingManager.logScreen("ftue") }
    // Back pops this overlay and returns to the screen that navigated to ftue/{type}, either home
    // or the daily log.
    FTUEScreen(
        viewModel = hiltViewModel<FTUEViewModel>(),
        onBackAction = { navController.navigateUp() },
    )
}
