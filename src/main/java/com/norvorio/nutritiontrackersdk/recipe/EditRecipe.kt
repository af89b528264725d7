/*
 * Renders the edit-recipe screen by wiring RecipeDetail callbacks to three view models: a
 * RecipeViewModel from the current ViewModelStoreOwner, a MealLogViewModel from the meal-log
 * back-stack entry, and an optional FoodFinderViewModel from the food-finder entry. Most edit
 * actions first pass the typed name, notes and servings to checkSave and do their follow-up work
 * only inside its callback. Errors, the recipe and its image come from LiveData, and the loading
 * flag comes from a flow. The recipe is loaded on first composition only if none is held yet.
 */
package com.norvorio.nutritiontrackersdk.recipe

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.RecipesContext
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.foodfinder.FoodFinderViewModel
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorDialog
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator

@Composable
fun EditRecipeScreen(
    modifier: Modifier = Modifier,
    recipeId: Long,
    recordSearchSpeed: Boolean,
    onAddFoodClick: (() -> Unit)? = null,
    onFoodClick: (() -> Unit)? = null,
    onDoneClick: (() -> Unit)? = null,
    foodFinderBackStackEntry: NavBackStackEntry?,
    mealLogBackStackEntry: NavBackStackEntry
) {
    // If no owner is provided, checkNotNull throws IllegalStateException with this message.
    val recipeViewModel: RecipeViewModel = hiltViewModel(
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    )
    // This is assigned on every recomposition, so the view model always holds the latest flag.
    recipeViewModel.recordSearchSpeed = recordSearchSpeed

    // Scoping to the meal-log entry gives this screen the same instance that the meal-log
    // destination uses.
    val mealLogViewModel: MealLogViewModel = hiltViewModel(mealLogBackStackEntry)

    // This is null when no food-finder entry is passed, and that null also selects the tracking
    // context in onDoneClick.
    val foodFinderViewModel: FoodFinderViewModel? =
        if (foodFinderBackStackEntry != null) {
            val vm: FoodFinderViewModel = hiltViewModel(foodFinderBackStackEntry)
            vm.recordSearchSpeed = recordSearchSpeed
            vm
        } else {
            null
        }

    val errorState = recipeViewModel.error.observeAsState()
    val isLoading by recipeViewModel.loadingState.collectAsState()
    val currentRecipe = recipeViewModel.currentRecipe.observeAsState()
    val recipeImageAsset = recipeViewModel.recipeImageAsset.observeAsState()

    errorState.value?.let {
        // A duplicate recipe name gets its own dialog; any other error is shown generically
        if (it.message?.contains("name must be unique") == true) {
            ErrorDialog(
                stringResource(R.string.recipe_name_already_exists),
                onDismiss = {
                    recipeViewModel.clearError()
                }
            )
        } else {
            // The error is cleared as soon as ErrorView is called, whereas the duplicate-name
            // dialog stays until it is dismissed.
            ErrorView(LocalContext.current, it.message)
            recipeViewModel.clearError()
        }
    }

    // With a Unit key this runs once while the screen stays in composition, and the null check
    // skips reloading when a recipe is already held.
    LaunchedEffect(key1 = Unit) {
        if (currentRecipe.value == null) {
            recipeViewModel.recipeId = recipeId
            recipeViewModel.loadRecipe()
        }
    }

    RecipeDetail(
        modifier = modifier,
        currentRecipe = currentRecipe.value,
        title = stringResource(R.string.edit_recipe_btn_label),
        foodImageAsset = recipeImageAsset.value,
        fileProviderAuthority = recipeViewModel.fileProviderAuthority,
        onAddFoodClick = { name, notes, servings ->
            recipeViewModel.setSearchTerm("")
            recipeViewModel.resetDone() // the last food's add no longer closes the next food's detail
            recipeViewModel.checkSave(name, notes, servings) {
                // The recipe is read from the view model when the callback runs, not from the
                // observed state captured in this composition.
                val recipe = recipeViewModel.currentRecipe.value
                if (recipe != null) {
                    mealLogViewModel.setSelectedRecipe(recipe)
                    foodFinderViewModel?.forceSearch()
                }
                onAddFoodClick?.invoke()
            }
        },
        onFoodDeleteRequested = { food ->
            recipeViewModel.foodToDelete = food
        },
        onFoodDeleteConfirmed = { name, notes, servings ->
            recipeViewModel.checkSave(name, notes, servings) {
                // Deletion waits for checkSave's callback, and its target is the food stored in
                // foodToDelete by onFoodDeleteRequested.
                recipeViewModel.deleteRecipeFood()
            }
        },
        onFoodClick = { food, name, notes, servings ->
            recipeViewModel.checkSave(name, notes, servings) {
                recipeViewModel.resetDone()
                recipeViewModel.setSelectedTemplateFood(food)
                onFoodClick?.invoke()
            }
        },
        onSaveClick = { name, notes, servings ->
            recipeViewModel.saveRecipe(name, notes, servings)
        },
        onDoneClick = { name, notes, servings ->
            recipeViewModel.checkSave(name, notes, servings) {
                val recipe = recipeViewModel.currentRecipe.value
                if (recipe != null) {
                    val foodListString = recipe.foodListString
                    val foodCount = recipe.foodList.size
                    // For example, with no food-finder entry the event reports the MyRecipes
                    // value, and with one it reports the FoodFinder value.
                    val source =
                        if (foodFinderBackStackEntry == null) RecipesContext.MyRecipes.value
                        else RecipesContext.FoodFinder.value

                    val trackingEvent =
                        TrackingEvent.RecipeUpdated(
                            TrackingEvent.RecipeUpdated.Properties(
                                recipeName = name,
                                recipeServings = recipe.servings,
                                foodAdded = foodListString,
                                totalFoodItems = foodCount,
                                context = source,
                            )
                        )

                    // The event is tracked only when a current recipe exists.
                    recipeViewModel.trackEvent(trackingEvent)
                }

                recipe?.let { mealLogViewModel.setSelectedRecipe(it) }
                // Unlike the tracking and selection steps, forceSearch (when a food-finder view
                // model exists) and onDoneClick run even if the recipe is null.
                foodFinderViewModel?.forceSearch()
                onDoneClick?.invoke()
            }
        },
        onMediaSelected = { uri ->
            if (uri == Uri.EMPTY) {
                recipeViewModel.removeImage()
            } else {
                recipeViewModel.addAsset(uri)
            }
        },
    )

    if (isLoading) {
        // The indicator is composed in addition to RecipeDetail rather than in its place.
        LoadingIndicator()
    }
}
