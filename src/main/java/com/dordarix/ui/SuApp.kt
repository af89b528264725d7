/*
 * Builds the root screen: a themed scaffold whose content is the navigation graph and whose bottom
 * bar holds the five tabs. SuApp reads the current route from the navigation controller and hands
 * it, with the tab routes, to BottomBar, which draws only on those routes. Tapping a tab navigates
 * through navigateSafe and resets the back stack to the graph's start destination. The controller
 * is the shared state that both the bar and the graph read and change.
 */
package com.dordarix.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.dordarix.data.tracking.FirebaseTrackingManager
import com.dordarix.data.twilio.TwilioManager
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.util.weight

/**
 * The list order is the order of items in the bar, and each entry supplies the route, icon and
 * title used below.
 */
val navTabs = listOf(
    BottomNavItem.Home,
    BottomNavItem.Coach,
    BottomNavItem.Log,
    BottomNavItem.Progress,
    BottomNavItem.Community
)

@Composable
fun SuApp(
    navController: NavHostController,
    twilioManager: TwilioManager,
    trackingManager: FirebaseTrackingManager,
    onShareRecipeClick: ((Long) -> Unit)? = null,
    finishActivity: () -> Unit,
    recreateActivity: () -> Unit = {},
    onLogout: () -> Unit
) {
    // Reading the back stack as state recomposes SuApp after every navigation; before the first
    // entry exists the route is null and the bar stays hidden.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // navTabs never changes, so the route list is built once and kept across recompositions.
    val tabRoutes = remember { navTabs.map { it.screenRoute } }
    SuApplicationTheme {
        Scaffold(
            bottomBar = { BottomBar(navController = navController, currentRoute = currentRoute, tabRoutes = tabRoutes) }
        ) { innerPadding ->
            NavGraph(
                navController = navController,
                twilioManager = twilioManager,
                trackingManager = trackingManager,
                finishActivity = finishActivity,
                recreateActivity = recreateActivity,
                onLogout = onLogout,
                onShareRecipeClick = onShareRecipeClick,
                innerPadding = innerPadding
            )
        }
    }
}

@Composable
fun BottomBar(navController: NavController, currentRoute: String?, tabRoutes: List<String>) {
    // The bar is only shown on top-level tab destinations
    if (tabRoutes.contains(currentRoute)) {
        BottomNavigation(
            modifier = Modifier
                .windowInsetsBottomHeight(
                    WindowInsets.navigationBars.add(WindowInsets(bottom = 56.dp)),
                )
                .fillMaxWidth(),
            backgroundColor = MaterialTheme.colors.background
        ) {
            val navBackStackEntry by navController.currentBackStackEntryAsState()
            navTabs.forEach { screen ->
                val selected = navBackStackEntry?.destination?.hierarchy?.any { it.route == screen.screenRoute } == true
                BottomNavigationItem(
                    selected = selected,
                    onClick = {
                        navController.navigateSafe(screen.screenRoute) {
                            // Popping to the start destination leaves at most the start plus the
                            // chosen tab on the stack, so Back returns to the start rather than
                            // stepping through earlier tabs.
                            popUpTo(navController.graph.findStartDestination().id) {
                                // With saveState and restoreState both false, the tab being left
                                // loses its stack and the tapped tab always opens fresh.
                                saveState = false
                            }
                            // Tapping the tab that is already on top does not push a second copy.
                            launchSingleTop = true
                            restoreState = false
                        }
                    },
                    icon = { Icon(painter = painterResource(screen.iconRes), null) },
                    modifier = Modifier.navigationBarsPadding(),
                    selectedContentColor = SuApplicationTheme.colors.primaryTheme,
                    unselectedContentColor = SuApplicationTheme.colors.gray5,
                    alwaysShowLabel = true,
                    label = {
                        BoxWithConstraints {
                            // The label may be wider than its item: the unbounded wrap lets the
                            // text measure past the item, and the required width is the item's
                            // maximum plus 24 dp, centred on the item.
                            Text(
                                modifier = Modifier
                                    .wrapContentWidth(unbounded = true)
                                    .requiredWidth(maxWidth + 24.dp),
                                fontSize = 9.sp,
                                textAlign = TextAlign.Center,
                                text = stringResource(screen.titleRes),
                                style = weight(style = MaterialTheme.typography.caption2, fontWeight = FontWeight.W600)
                            )
                        }
                    }
                )
            }
        }
    }
}
