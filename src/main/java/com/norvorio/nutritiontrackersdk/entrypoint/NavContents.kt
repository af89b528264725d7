/*
 * Composable bodies for the SDK's navigation destinations. Each reads its NavBackStackEntry
 * through currentEntry, which casts the local view model store owner, so these functions can only
 * run inside a destination's content. Most draw through resumedContent, so a screen appears only
 * once its entry is RESUMED, and inside SdkTheme. Arguments come from the entry's bundle, falling
 * back to false, 0L or null. Callbacks push a route with navigateSafe, pop one entry, or pop back
 * to the start destination. The recipe and meal template editors pass their own route pattern,
 * URL-encoded, to the child finder, detail and custom food screens, which look the parent entry up
 * again and share its view model through hiltViewModel.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.currentStateAsState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.norvorio.nutritiontrackersdk.customfood.AddCustomFoodScreen
import com.norvorio.nutritiontrackersdk.fooddetail.FoodDetailScreen
import com.norvorio.nutritiontrackersdk.fooddetail.TemplateFodDetailScreen
import com.norvorio.nutritiontrackersdk.foodfinder.TemplateFoodFinder
import com.norvorio.nutritiontrackersdk.mealtemplate.EditMealTemplateScreen
import com.norvorio.nutritiontrackersdk.mealtemplate.MealTemplateViewModel
import com.norvorio.nutritiontrackersdk.mealtemplatemeal.AddMealTemplateToMealScreen
import com.norvorio.nutritiontrackersdk.mealtemplatemeal.MealTemplateNutritionSummaryScreen
import com.norvorio.nutritiontrackersdk.recipe.AddRecipeScreen
import com.norvorio.nutritiontrackersdk.recipe.CopyRecipeScreen
import com.norvorio.nutritiontrackersdk.recipe.EditRecipeScreen
import com.norvorio.nutritiontrackersdk.recipe.RecipeViewModel
import com.norvorio.nutritiontrackersdk.recipemeal.AddRecipeToMealScreen
import com.norvorio.nutritiontrackersdk.sharerecipe.ShareRecipeScreen
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import java.net.URLEncoder

/**
 * In-app link that opens a shared recipe, e.g. "nutritiontracker://shareRecipe/42"
 * (SdkNavigation(deepLinkUri = ...)).
 */
const val shareRecipeDeepLink = "nutritiontracker://shareRecipe/{id}"

/**
 * Route pattern, with its placeholder left unfilled, that the editor and custom food screens pass
 * to getNullableBackStackEntry to reach the food finder's entry.
 */
private const val FOOD_FINDER_ROUTE = "foodFinder/singleTab={singleTab}"

/**
 * The destination's own entry: navigation-compose provides it as the view model store owner of
 * each destination's content. Its lifecycle state is read as state, so a destination that draws
 * only while resumed is composed again when its entry reaches RESUMED after the transition.
 */
@Composable
private fun currentEntry(): NavBackStackEntry =
    (LocalViewModelStoreOwner.current as NavBackStackEntry).also { it.lifecycle.currentStateAsState().value }

/** Route patterns travel as one URL-encoded path segment (recipeRoute, mealTemplateRoute). */
private fun encodeRoute(route: String?): String = URLEncoder.encode(route.orEmpty(), "UTF-8")

/** Plain-call form of [NavController.navigateSafe] used by the navigation callbacks. */
internal fun navigateSafe(navController: NavController, route: String) = navController.navigateSafe(route)

/** Back to the meal log (the graph's start destination), e.g. after an item was saved. */
private fun NavController.backToLog(startDestination: String) {
    // inclusive = false pops every entry above the start destination but keeps that entry itself.
    // If no entry for that route is on the stack, NavController pops nothing and returns false.
    popBackStack(startDestination, false)
}

/** Only a resumed entry draws its screen, inside the SDK theme (as the *Destination classes do). */
@Composable
private fun resumedContent(content: @Composable (NavBackStackEntry) -> Unit) {
    val entry = currentEntry()
    // While the entry is only CREATED or STARTED, as during an enter transition, nothing is drawn.
    // Reading the entry through currentEntry ties this check to the lifecycle state, so the screen
    // appears on the recomposition after RESUMED.
    if (entry.lifecycleIsResumed()) SdkTheme { content(entry) }
}

@Composable
internal fun mealLogStartContent(navController: NavHostController) {
    // The start destination is not gated by resumedContent; the destination object gets the entry
    // and draws itself.
    MealLogDestination(navController)(currentEntry())
}

@Composable
internal fun AnimatedContentScope.startDestinationContent(startContent: @Composable (NavBackStackEntry) -> Unit) {
    // The AnimatedContentScope receiver is handed to the destination object together with the
    // entry.
    DailyLogDestination(startContent)(this, currentEntry())
}

@Composable
internal fun foodFinderContent(navController: NavController, startDestination: String, modifier: Modifier, recordSearchSpeed: Boolean) =
    resumedContent { entry ->
        val singleTab = entry.arguments?.getString("singleTab") ?: "null"
        // A missing argument or a null bundle yields the text "null", not a Kotlin null, so
        // FoodFinderContent always receives a String. The object it builds is invoked at once to
        // draw.
        FoodFinderContent(navController, entry, startDestination, modifier, singleTab, recordSearchSpeed)()
    }

/**
 * All three flags fall back to false when the bundle is null, and Bundle.getBoolean also returns
 * false for a missing key. Editing a custom food sends its id as a query argument, e.g.
 * addCustomFood?customFoodId=7, which addCustomFoodContent parses back with toLongOrNull.
 */
@Composable
internal fun foodDetailContent(navController: NavController, startDestination: String, modifier: Modifier) =
    resumedContent { entry ->
        FoodDetailScreen(
            modifier = modifier,
            mealLogBackStackEntry = getBackStackEntry(navController, entry, startDestination),
            isEditMode = entry.arguments?.getBoolean("isEditMode") ?: false,
            isDisplayOnly = entry.arguments?.getBoolean("isDisplayOnly") ?: false,
            displayDailyMacros = entry.arguments?.getBoolean("displayDailyMacros") ?: false,
            onDoneSaving = { navController.backToLog(startDestination) },
            onEditCustomFoodClick = { navigateSafe(navController, "addCustomFood?customFoodId=$it") },
        )
    }

@Composable
internal fun AnimatedContentScope.mealDetailContent(modifier: Modifier, navController: NavController, startDestination: String) {
    // with makes the destination object the receiver while this AnimatedContentScope stays in
    // scope, and its invoke is called with the current entry.
    with(DailyLogMealDetailAnimated(modifier, navController, startDestination)) { invoke(currentEntry()) }
}

@Composable
internal fun AnimatedContentScope.myMealsContent(navController: NavController, startDestination: String) {
    // Same call shape as mealDetailContent, for the my meals destination.
    with(DailyLogMyMealsAnimated(navController, startDestination)) { invoke(currentEntry()) }
}

@Composable
internal fun AnimatedContentScope.addMealContent(modifier: Modifier, navController: NavController, startDestination: String) {
    // The destination object is built with the callbacks it needs, then called with this scope and
    // the current entry.
    AddMealDestination(modifier, navController, startDestination)(this, currentEntry())
}

@Composable
internal fun AnimatedContentScope.nutritionSummaryContent(modifier: Modifier, navController: NavController, startDestination: String) {
    NutritionSummaryDestination(modifier, navController, startDestination)(this, currentEntry())
}

/**
 * The editor's own route pattern is URL-encoded so that it fits in one path segment of the child
 * routes; for example, a pattern "recipe/{id}" becomes "recipe%2F%7Bid%7D", and a null route
 * becomes "". The child screens use it to find this entry again. Done pops only this screen.
 */
@Composable
internal fun addRecipeContent(navController: NavController, modifier: Modifier, recordSearchSpeed: Boolean) =
    resumedContent { entry ->
        val route = encodeRoute(entry.destination.route)
        // foodFinderBackStackEntry may be null, because the food finder does not have to be on the
        // stack under this screen.
        AddRecipeScreen(
            modifier = modifier,
            recordSearchSpeed = recordSearchSpeed,
            onAddFoodClick = OpenRecipeFoodFinder(navController, route),
            onFoodClick = OpenRecipeFoodDetail(navController, route),
            onDoneClick = { navController.popBackStack() },
            foodFinderBackStackEntry = getNullableBackStackEntry(navController, entry, FOOD_FINDER_ROUTE),
        )
    }

@Composable
internal fun editRecipeContent(navController: NavController, startDestination: String, modifier: Modifier, recordSearchSpeed: Boolean) =
    resumedContent { entry ->
        val route = encodeRoute(entry.destination.route)
        // Same wiring as addRecipeContent, plus the recipe to load. recipeId is 0L when the bundle
        // is null, and Bundle.getLong also gives 0L for a missing key.
        EditRecipeScreen(
            modifier = modifier,
            recipeId = entry.arguments?.getLong("recipeId") ?: 0L,
            recordSearchSpeed = recordSearchSpeed,
            onAddFoodClick = OpenRecipeFoodFinder(navController, route),
            onFoodClick = OpenRecipeFoodDetail(navController, route),
            onDoneClick = { navController.popBackStack() },
            foodFinderBackStackEntry = getNullableBackStackEntry(navController, entry, FOOD_FINDER_ROUTE),
            mealLogBackStackEntry = getBackStackEntry(navController, entry, startDestination),
        )
    }

@Composable
internal fun copyRecipeContent(navController: NavController, startDestination: String, modifier: Modifier, recordSearchSpeed: Boolean) =
    resumedContent { entry ->
        val route = encodeRoute(entry.destination.route)
        // Built exactly like editRecipeContent, but around CopyRecipeScreen.
        CopyRecipeScreen(
            modifier = modifier,
            recipeId = entry.arguments?.getLong("recipeId") ?: 0L,
            recordSearchSpeed = recordSearchSpeed,
            onAddFoodClick = OpenRecipeFoodFinder(navController, route),
            onFoodClick = OpenRecipeFoodDetail(navController, route),
            onDoneClick = { navController.popBackStack() },
            foodFinderBackStackEntry = getNullableBackStackEntry(navController, entry, FOOD_FINDER_ROUTE),
            mealLogBackStackEntry = getBackStackEntry(navController, entry, startDestination),
        )
    }

/** The recipe (or meal template) screen's entry named by the route argument [argument]. */
@Composable
private fun parentEntry(navController: NavController, entry: NavBackStackEntry, argument: String): NavBackStackEntry? =
    entry.arguments?.getString(argument)?.let { getNullableBackStackEntry(navController, entry, it) }

@Composable
internal fun recipeFoodFinderContent(navController: NavController, modifier: Modifier, recordSearchSpeed: Boolean) =
    resumedContent { entry ->
        val recipeRoute = entry.arguments?.getString("recipeRoute")
        // Without the recipe entry there is no view model to share, so nothing is drawn. This
        // happens when recipeRoute is missing or matches no entry.
        val recipeEntry = parentEntry(navController, entry, "recipeRoute") ?: return@resumedContent
        // hiltViewModel with the recipe entry as owner returns the RecipeViewModel stored in that
        // entry, the same instance the recipe food detail gets. State set here therefore stays
        // with the recipe entry, not with this finder's entry.
        val viewModel = hiltViewModel<RecipeViewModel>(recipeEntry)
        // Assigned on every composition, so the view model always carries the current flag.
        viewModel.recordSearchSpeed = recordSearchSpeed
        // recipeRoute is encoded again for each route it goes into, so that it stays one segment;
        // a null recipeRoute encodes to an empty string.
        TemplateFoodFinder(
            modifier = modifier,
            onRowClick = { navigateSafe(navController, "recipeFoodDetail/false/${encodeRoute(recipeRoute)}") },
            onNewCustomFoodClick = { navigateSafe(navController, "addCustomFood?recipeRoute=${encodeRoute(recipeRoute)}") },
            upPress = { navController.popBackStack() },
            viewModel = viewModel,
        )
    }

@Composable
internal fun recipeFoodDetailContent(navController: NavController, modifier: Modifier) =
    resumedContent { entry ->
        val recipeRoute = entry.arguments?.getString("recipeRoute")
        // Same guard as the recipe finder: nothing is drawn without the recipe entry.
        val recipeEntry = parentEntry(navController, entry, "recipeRoute") ?: return@resumedContent
        // Done saving pops back to the recipe screen by its route pattern and leaves that screen
        // on top. With no recipeRoute, nothing is popped.
        TemplateFodDetailScreen(
            modifier = modifier,
            isEditMode = entry.arguments?.getBoolean("isEditMode") ?: false,
            templateViewModel = hiltViewModel<RecipeViewModel>(recipeEntry),
            onDoneSaving = { recipeRoute?.let { navController.popBackStack(it, false) } },
            onEditCustomFoodClick = {
                navigateSafe(navController, "addCustomFood?customFoodId=$it&recipeRoute=${encodeRoute(recipeRoute)}")
            },
        )
    }

/**
 * The share callback is passed through unchanged and may be null. Edit and copy push
 * editRecipe/<id> and copyRecipe/<id> with the id the screen reports.
 */
@Composable
internal fun addRecipeToMealContent(
    modifier: Modifier,
    onShareRecipeClick: ((Long) -> Unit)?,
    navController: NavController,
    startDestination: String,
) = resumedContent { entry ->
    AddRecipeToMealScreen(
        modifier = modifier,
        isEditMode = entry.arguments?.getBoolean("isEditMode") ?: false,
        isDisplayOnly = entry.arguments?.getBoolean("isDisplayOnly") ?: false,
        onDoneSaving = { navController.backToLog(startDestination) },
        onNutritionSummaryClick = { navigateSafe(navController, "recipeNutritionSummary") },
        onEditRecipeClick = { navigateSafe(navController, "editRecipe/$it") },
        onShareRecipeClick = onShareRecipeClick,
        onCopyRecipeClick = { navigateSafe(navController, "copyRecipe/$it") },
        mealLogBackStackEntry = getBackStackEntry(navController, entry, startDestination),
    )
}

@Composable
internal fun shareRecipeContent(modifier: Modifier, navController: NavController, startDestination: String) =
    resumedContent { entry ->
        ShareRecipeScreen(
            modifier = modifier,
            sharedRecipeId = entry.arguments?.getLong("id") ?: 0L,
            onNutritionSummaryClick = { navigateSafe(navController, "recipeNutritionSummary") },
            onDone = { navController.backToLog(startDestination) },
            mealLogBackStackEntry = getBackStackEntry(navController, entry, startDestination),
        )
    }

@Composable
internal fun AnimatedContentScope.recipeNutritionSummaryContent(modifier: Modifier, navController: NavController, startDestination: String) {
    RecipeSummaryDestination(modifier, navController, startDestination)(this, currentEntry())
}

@Composable
internal fun AnimatedContentScope.addMealTemplateContent(modifier: Modifier, navController: NavController) {
    AddMealTemplateDestination(modifier, navController)(this, currentEntry())
}

@Composable
internal fun editMealTemplateContent(modifier: Modifier, navController: NavController, startDestination: String) =
    resumedContent { entry ->
        val route = encodeRoute(entry.destination.route)
        // Meal template counterpart of editRecipeContent. Its encoded route goes to the meal
        // template finder and detail, which share its MealTemplateViewModel.
        EditMealTemplateScreen(
            modifier = modifier,
            mealTemplateId = entry.arguments?.getLong("mealTemplateId") ?: 0L,
            onAddFoodClick = NavigateToMealTemplateFoodFinder(navController, route),
            onFoodClick = NavigateToMealTemplateFoodDetail(navController, route),
            onDoneClick = { navController.popBackStack() },
            foodFinderBackStackEntry = getNullableBackStackEntry(navController, entry, FOOD_FINDER_ROUTE),
            mealLogBackStackEntry = getBackStackEntry(navController, entry, startDestination),
        )
    }

@Composable
internal fun mealTemplateFoodFinderContent(navController: NavController, modifier: Modifier) =
    resumedContent { entry ->
        val templateRoute = entry.arguments?.getString("mealTemplateRoute")
        // Nothing is drawn without the meal template entry whose view model this finder shares.
        val templateEntry = parentEntry(navController, entry, "mealTemplateRoute") ?: return@resumedContent
        TemplateFoodFinder(
            modifier = modifier,
            onRowClick = { navigateSafe(navController, "mealTemplateFoodDetail/false/${encodeRoute(templateRoute)}") },
            onNewCustomFoodClick = { navigateSafe(navController, "addCustomFood?mealTemplateRoute=${encodeRoute(templateRoute)}") },
            upPress = { navController.popBackStack() },
            viewModel = hiltViewModel<MealTemplateViewModel>(templateEntry),
        )
    }

@Composable
internal fun mealTemplateFoodDetailContent(navController: NavController, modifier: Modifier) =
    resumedContent { entry ->
        val templateRoute = entry.arguments?.getString("mealTemplateRoute")
        val templateEntry = parentEntry(navController, entry, "mealTemplateRoute") ?: return@resumedContent
        // On done it pops back to the meal template screen by its route, as the recipe food detail
        // does for recipes; with no template route, nothing is popped.
        TemplateFodDetailScreen(
            modifier = modifier,
            isEditMode = entry.arguments?.getBoolean("isEditMode") ?: false,
            templateViewModel = hiltViewModel<MealTemplateViewModel>(templateEntry),
            onDoneSaving = { templateRoute?.let { navController.popBackStack(it, false) } },
            onEditCustomFoodClick = {
                navigateSafe(navController, "addCustomFood?customFoodId=$it&mealTemplateRoute=${encodeRoute(templateRoute)}")
            },
        )
    }

/**
 * Edit pushes editMealTemplate/<id>; done returns to the meal log.
 */
@Composable
internal fun addMealTemplateToMealContent(modifier: Modifier, navController: NavController, startDestination: String) =
    resumedContent { entry ->
        AddMealTemplateToMealScreen(
            modifier = modifier,
            onDoneSaving = { navController.backToLog(startDestination) },
            onNutritionSummaryClick = { navigateSafe(navController, "mealTemplateNutritionSummary") },
            onEditMealTemplateClick = { navigateSafe(navController, "editMealTemplate/$it") },
            mealLogBackStackEntry = getBackStackEntry(navController, entry, startDestination),
        )
    }

/**
 * This screen reads no arguments and only needs the meal log's entry.
 */
@Composable
internal fun mealTemplateNutritionSummaryContent(modifier: Modifier, navController: NavController, startDestination: String) =
    resumedContent { entry ->
        MealTemplateNutritionSummaryScreen(
            modifier = modifier,
            mealLogBackStackEntry = getBackStackEntry(navController, entry, startDestination),
        )
    }

/**
 * customFoodId is a string query argument, so "addCustomFood?customFoodId=12&recipeRoute=..."
 * gives "12" and then 12L. Done pops one entry. Each parent entry is looked up only when its route
 * argument is present, and is null otherwise.
 */
@Composable
internal fun addCustomFoodContent(modifier: Modifier, recordSearchSpeed: Boolean, navController: NavController) =
    resumedContent { entry ->
        AddCustomFoodScreen(
            modifier = modifier,
            // No id (or one that is not a number) is a new custom food.
            customFoodId = entry.arguments?.getString("customFoodId")?.toLongOrNull() ?: 0L,
            suggestedName = entry.arguments?.getString("name"),
            recordSearchSpeed = recordSearchSpeed,
            onDoneSaving = { navController.popBackStack() },
            foodFinderBackStackEntry = getNullableBackStackEntry(navController, entry, FOOD_FINDER_ROUTE),
            recipeBackStackEntry = parentEntry(navController, entry, "recipeRoute"),
            mealTemplateBackStackEntry = parentEntry(navController, entry, "mealTemplateRoute"),
        )
    }
