/*
 * Builds the SDK's Compose navigation. SdkNavigation creates one NavController, hosts a nested
 * graph that dailyLogNavGraph registers under MEAL_LOG_PARENT_ROUTE, and then follows an optional
 * deep link once the host exists. dailyLogNavGraph maps each string route to a screen content
 * function and hands every screen the same controller, modifier, start destination and
 * search-speed flag. Screens look up another route's back stack entry through getBackStackEntry or
 * getNullableBackStackEntry, which cache the result for each calling entry. navigateSafe skips a
 * navigation whenever the current entry is not resumed.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navOptions
import androidx.navigation.navigation
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

/**
 * The route of the nested graph and also the NavHost start destination, so launching enters the
 * nested graph and lands on its own start destination.
 */
const val MEAL_LOG_PARENT_ROUTE = "meal_log_parent_route"

/**
 * Main navigation entry point for the SDK.
 * Sets up the navigation graph for meal logging and recipe management.
 *
 * @param deepLinkUri Optional deep link URI to navigate to on launch.
 */
@Composable
fun SdkNavigation(deepLinkUri: String? = null) {
	// Remembered across recompositions; the same instance drives the graph and the deep link
	// effect below.
	val sdkNavController = rememberNavController()

	// Must equal the route passed to navigation() in dailyLogNavGraph, or NavHost finds no
	// destination to start on.
	NavHost(navController = sdkNavController, startDestination = MEAL_LOG_PARENT_ROUTE) {
		// Here "mealLog" is both the nested graph's start destination and the route that renders
		// startContent. No deep links or arguments are attached to it.
		dailyLogNavGraph(
			navController = sdkNavController,
			modifier = Modifier,
			startDestination = "mealLog",
			recordSearchSpeed = false,
			startContent = { mealLogStartContent(sdkNavController) },
		)
	}

	// Handle deep link navigation after NavHost is set up
	LaunchedEffect(deepLinkUri) {
		// A null URI leaves the start screen in place. The effect is keyed on the URI, so it runs
		// on first composition and again only when the URI changes. A URI that matches no declared
		// deep link is ignored and the start screen stays.
		deepLinkUri?.let { uri ->
			try {
				// In this graph only shareRecipe declares a URI pattern, shareRecipeDeepLink, and
				// a match fills its Long id argument.
				sdkNavController.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse(uri)).build())
			} catch (e: IllegalArgumentException) {
				// No matching destination: stay on the start screen
			}
		}
	}
}

/**
 * Adds one nested graph under MEAL_LOG_PARENT_ROUTE. deepLinks and arguments apply only to the
 * start destination, and onShareRecipeClick reaches only addRecipeToMeal.
 */
fun NavGraphBuilder.dailyLogNavGraph(
	navController: NavController,
	modifier: Modifier = Modifier,
	startDestination: String,
	recordSearchSpeed: Boolean,
	deepLinks: List<NavDeepLink> = emptyList(),
	arguments: List<NamedNavArgument> = emptyList(),
	onShareRecipeClick: ((Long) -> Unit)? = null,
	startContent: @Composable (NavBackStackEntry) -> Unit,
) {
	// startDestination is also the first composable's route, so the nested graph always has a
	// matching start.
	return navigation(startDestination, MEAL_LOG_PARENT_ROUTE) {
		composable(startDestination, arguments, deepLinks) {
			startDestinationContent(startContent)
		}
		composable(
			route = "foodFinder/singleTab={singleTab}",
			// Nullable: the no-tab route's literal "null" reads back as a null argument.
			arguments = listOf(navArgument("singleTab") { type = NavType.StringType; nullable = true }),
		) {
			foodFinderContent(navController, startDestination, modifier, recordSearchSpeed)
		}
		// All three Booleans are path segments, so a route must supply each as text, for example
		// "foodDetail/true/false/true". Omitting one means no destination matches.
		composable(
			route = "foodDetail/{isEditMode}/{isDisplayOnly}/{displayDailyMacros}",
			arguments = listOf(
				navArgument("isEditMode") { type = NavType.BoolType },
				navArgument("isDisplayOnly") { type = NavType.BoolType },
				navArgument("displayDailyMacros") { type = NavType.BoolType },
			),
		) {
			foodDetailContent(navController, startDestination, modifier)
		}
		composable("mealDetail") { mealDetailContent(modifier, navController, startDestination) }
        composable("myMeals") { myMealsContent(navController, startDestination) }
        composable("addMeal") { addMealContent(modifier, navController, startDestination) }
        composable("nutritionSummary") {
            nutritionSummaryContent(modifier, navController, startDestination)
        }
        composable("addRecipe") {
            addRecipeContent(navController, modifier, recordSearchSpeed)
        }
		// Edit and copy share a Long recipeId path argument. A non-numeric segment cannot be
		// parsed as a Long, so the route does not resolve.
		composable(
			route = "editRecipe/{recipeId}",
			arguments = listOf(
				navArgument("recipeId") { type = NavType.LongType },
			),
		) {
			editRecipeContent(navController, startDestination, modifier, recordSearchSpeed)
		}
        composable(
            route = "copyRecipe/{recipeId}",
            arguments = listOf(
                navArgument("recipeId") { type = NavType.LongType },
            ),
        ) {
            copyRecipeContent(navController, startDestination, modifier, recordSearchSpeed)
        }
        // recipeRoute is a single path segment, so a value that contains '/' must be encoded
        // before it is put into the route.
        composable(
			route = "recipeFoodFinder/{recipeRoute}",
			arguments = listOf(
				navArgument("recipeRoute") { type = NavType.StringType },
			),
		) {
			recipeFoodFinderContent(navController, modifier, recordSearchSpeed)
		}
		composable(
			route = "recipeFoodDetail/{isEditMode}/{recipeRoute}",
			arguments = listOf(
				navArgument("isEditMode") { type = NavType.BoolType },
				navArgument("recipeRoute") { type = NavType.StringType },
			),
		) {
			recipeFoodDetailContent(navController, modifier)
		}
        composable(
            route = "addRecipeToMeal/{isEditMode}/{isDisplayOnly}",
            arguments = listOf(
                navArgument("isEditMode") { type = NavType.BoolType },
                navArgument("isDisplayOnly") { type = NavType.BoolType },
            ),
        ) {
            addRecipeToMealContent(modifier, onShareRecipeClick, navController, startDestination)
        }
        // Reachable both by route and by the deep link pattern; either way, id is read as a Long.
        composable(
			route = "shareRecipe/{id}",
			arguments = listOf(navArgument("id") { type = NavType.LongType }),
			deepLinks = listOf(navDeepLink { uriPattern = shareRecipeDeepLink }),
		) {
			shareRecipeContent(modifier, navController, startDestination)
		}
        composable("recipeNutritionSummary") {
            recipeNutritionSummaryContent(modifier, navController, startDestination)
        }

        // Meal Template routes
        composable("addMealTemplate") { addMealTemplateContent(modifier, navController) }
        composable(
            route = "editMealTemplate/{mealTemplateId}",
            arguments = listOf(navArgument("mealTemplateId") { type = NavType.LongType }),
        ) {
            editMealTemplateContent(modifier, navController, startDestination)
        }
        composable(
            route = "mealTemplateFoodFinder/{mealTemplateRoute}",
            arguments = listOf(
                navArgument("mealTemplateRoute") { type = NavType.StringType },
            ),
        ) {
            mealTemplateFoodFinderContent(navController, modifier)
        }
        composable(
            route = "mealTemplateFoodDetail/{isEditMode}/{mealTemplateRoute}",
            arguments = listOf(
                navArgument("isEditMode") { type = NavType.BoolType },
                navArgument("mealTemplateRoute") { type = NavType.StringType },
            ),
        ) {
            mealTemplateFoodDetailContent(navController, modifier)
        }
        composable("addMealTemplateToMeal") {
            addMealTemplateToMealContent(modifier, navController, startDestination)
        }
        composable("mealTemplateNutritionSummary") {
            mealTemplateNutritionSummaryContent(modifier, navController, startDestination)
        }

        // Add Custom Food
        composable(
            route = "addCustomFood?customFoodId={customFoodId}&name={name}&recipeRoute={recipeRoute}&mealTemplateRoute={mealTemplateRoute}",
            arguments = listOf(
                navArgument("customFoodId") {
                    // Query arguments may be left out, unlike path arguments. All four are
                    // nullable with a null default, so navigating to plain "addCustomFood" leaves
                    // every one of them null.
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
                navArgument("name") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
                navArgument("recipeRoute") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
                navArgument("mealTemplateRoute") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
            ),
        ) {
            // Only this screen and the recipe finder, edit and copy screens receive
            // recordSearchSpeed.
            addCustomFoodContent(modifier, recordSearchSpeed, navController)
        }
    }
}

@Composable
fun getBackStackEntry(
    navController: NavController,
    navBackStackEntry: NavBackStackEntry,
    route: String
): NavBackStackEntry {
    // Keyed on the calling entry, so the lookup runs once per entry and recomposition reuses it.
    // NavController.getBackStackEntry throws IllegalArgumentException when the route is not on the
    // back stack.
    return remember(navBackStackEntry) {
        navController.getBackStackEntry(route)
    }
}

@Composable
fun getNullableBackStackEntry(
    navController: NavController,
    navBackStackEntry: NavBackStackEntry,
    route: String
): NavBackStackEntry? {
    // The cached value includes null. If the route is pushed later, this still returns null until
    // the calling entry changes.
    return remember(navBackStackEntry) {
        // Null when the route is not on the back stack
        try {
            navController.getBackStackEntry(route)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

/**
 * Checks if the back stack entry is in a resumed state.
 */
internal fun NavBackStackEntry.lifecycleIsResumed() =
	lifecycle.currentState == Lifecycle.State.RESUMED

/**
 * Navigates to the given route only if the current back stack entry is resumed.
 *
 * @param route The navigation route to navigate to
 * @param builder Optional builder for navigation options (popUpTo, launchSingleTop, etc.)
 */
fun NavController.navigateSafe(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
    // When the back stack is empty, currentBackStackEntry is null and the comparison is false, so
    // nothing happens. Calls made while the entry is only started, created or destroyed are
    // dropped rather than queued.
    if (currentBackStackEntry?.lifecycleIsResumed() == true) {
        // With the default empty builder, navOptions gives plain options and the route is simply
        // pushed.
        this.navigate(route, navOptions(builder))
    }
}
