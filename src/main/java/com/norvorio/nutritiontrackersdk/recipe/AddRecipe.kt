/*
 * Composable screen for building a new recipe: it reads error, loading, recipe and image state
 * from a RecipeViewModel and hands the recipe plus edit callbacks to RecipeDetail. Most edit
 * actions first pass the current form values to model.checkSave, and their follow-up work runs in
 * the block given to it. When a food-finder back stack entry is supplied, the screen uses that
 * entry's FoodFinderViewModel, forcing a new search on done and tagging the tracking event with
 * the food-finder context. While the model enables back handling, a back press opens a discard
 * dialog whose confirm deletes the recipe.
 */
package com.norvorio.nutritiontrackersdk.recipe

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.RecipesContext
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.foodfinder.FoodFinderViewModel
import com.norvorio.nutritiontrackersdk.uicomponents.DiscardDialog
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorDialog
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator

@Composable
fun AddRecipeScreen(
    modifier: Modifier = Modifier,
    recordSearchSpeed: Boolean,
    onAddFoodClick : (() -> Unit)? = null,
    onFoodClick : (() -> Unit)? = null,
    onDoneClick: (() -> Unit)? = null,
    foodFinderBackStackEntry: NavBackStackEntry?
) {
    val model = hiltViewModel<RecipeViewModel>()
    // The flag is written on every recomposition, so the view model always holds the latest
    // argument value.
    model.recordSearchSpeed = recordSearchSpeed
    // Scoping hiltViewModel to the given back stack entry yields the view model owned by that
    // destination; with a null entry there is no food finder and every later use is skipped.
    val foodFinderViewModel = foodFinderBackStackEntry?.let { hiltViewModel<FoodFinderViewModel>(it) }
    foodFinderViewModel?.recordSearchSpeed = recordSearchSpeed
    val error by model.error.observeAsState()
    val isLoading = model.loadingState.collectAsState()
    val recipe by model.currentRecipe.observeAsState()
    val imageAsset by model.recipeImageAsset.observeAsState()

    // Handle back navigation
    var showConfirmDialog by rememberSaveable { mutableStateOf(false) }
    // Back is intercepted only while the model reports this flag as true; the saveRecipe
    // completion block sets it to true.
    val backHandlingEnabled = model.backHandlingEnabled
    BackHandler(enabled = backHandlingEnabled) {
        showConfirmDialog = true
    }

    if(error != null) {
        // Errors are told apart by message text: a message containing "name must be unique" gets a
        // dialog that clears the error only when dismissed, while any other error goes to
        // ErrorView and is cleared at once.
        if(error?.message?.contains("name must be unique") == true) {
            ErrorDialog(stringResource(R.string.recipe_name_already_exists)) {
                model.clearError()
            }
        } else {
            ErrorView(LocalContext.current, error?.message)
            model.clearError()
        }
    }
    RecipeDetail(
        modifier = modifier,
        currentRecipe = recipe,
        title = stringResource(R.string.new_recipe_btn_label),
        foodImageAsset = imageAsset,
        fileProviderAuthority = model.fileProviderAuthority,
        onAddFoodClick = { _, _, _ ->
            model.setSearchTerm("")
            model.resetDone() // the last food's add no longer closes the next food's detail
            onAddFoodClick?.invoke()
        },
        onFoodDeleteRequested = { food ->
            model.foodToDelete = food
        },
        onFoodDeleteConfirmed = { currentQty, currentNotes, currentCategory ->
            model.checkSave(currentQty, currentNotes, currentCategory) {
                // Deletes the food stored in foodToDelete, which onFoodDeleteRequested set
                // earlier.
                model.deleteRecipeFood()
            }
        },
        onFoodClick = { food, currentQty, currentNotes, currentCategory ->
            model.checkSave(currentQty, currentNotes, currentCategory) {
                model.resetDone()
                model.setSelectedTemplateFood(food)
                onFoodClick?.invoke()
            }
        },
        onSaveClick = { currentQty, currentNotes, currentServing ->
            model.saveRecipe(currentQty, currentNotes, currentServing) {
                model.backHandlingEnabled = true
            }
        },
        onDoneClick = { currentQty, currentNotes, currentCategory ->
            model.checkSave(currentQty, currentNotes, currentCategory) {
                // Tracking happens only when a current recipe exists; the search refresh and
                // navigation below run either way.
                model.currentRecipe.value?.let { recipe ->
                    val recipeFoods = recipe.foodListString
                    val recipeFoodCount = recipe.foodList.size
                    // A null entry means MyRecipes is reported; any non-null entry means
                    // FoodFinder.
                    val src = if(foodFinderBackStackEntry == null) RecipesContext.MyRecipes.value else RecipesContext.FoodFinder.value
                    model.trackEvent(
                        event = TrackingEvent.RecipeCreated(
                            TrackingEvent.RecipeCreated.Properties(
                                recipeName = currentQty,
                                recipeServings = recipe.servings,
                                foodAdded = recipeFoods,
                                totalFoodItems = recipeFoodCount,
                                context = src
                            )
                        )
                    )
                }
                // Makes the food finder run its search again before navigating back.
                foodFinderViewModel?.forceSearch()
                onDoneClick?.invoke()
            }
        },
        onMediaSelected = { uri ->
            if(uri == Uri.EMPTY) {
                model.removeImage()
            } else {
                model.addAsset(uri)
            }
        },
    )

    // The dialog flag is held with rememberSaveable, so an open dialog survives configuration
    // changes.
    if(showConfirmDialog) {
        DiscardDialog(
            R.string.discard_alert_title,
            R.string.discard_alert_recipe_description,
            onConfirm = {
                showConfirmDialog = false
                model.deleteRecipe(onDoneClick)
            },
            onDismiss = {
                showConfirmDialog = false
            })
    }

    // The loading indicator is composed after the screen and dialogs, and only while the loading
    // state is true.
    if(isLoading.value) {
        LoadingIndicator()
    }
}
