/*
 * Copies an existing recipe and lets the user edit the copy. The recipe view model belongs to this
 * screen, the meal log view model comes from the meal log back stack entry, and the food finder
 * view model exists only when a finder entry is passed; the search-speed flag goes to both the
 * recipe and finder models. On first composition with no current recipe, a copy is requested whose
 * name must avoid recipes already listed in the finder. Add food, food click and done run
 * checkSave first and act only in its callback.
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
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.foodfinder.FoodFinderViewModel
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorDialog
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator

@Composable
fun CopyRecipeScreen(
    modifier: Modifier = Modifier,
    recipeId: Long,
    recordSearchSpeed: Boolean,
    onAddFoodClick: (() -> Unit)? = null,
    onFoodClick: (() -> Unit)? = null,
    onDoneClick: (() -> Unit)? = null,
    foodFinderBackStackEntry: NavBackStackEntry?,
    mealLogBackStackEntry: NavBackStackEntry
) {
    val viewModel: RecipeViewModel = hiltViewModel()
    // Reassigned on every recomposition, so the view model holds the latest flag the caller
    // passed.
    viewModel.recordSearchSpeed = recordSearchSpeed

    val mealLogViewModel: MealLogViewModel = hiltViewModel(mealLogBackStackEntry)

    // Null when no finder entry is given, and every later finder call is then skipped.
    val foodFinderViewModel = foodFinderBackStackEntry?.let { navBackStackEntry ->
        hiltViewModel<FoodFinderViewModel>(navBackStackEntry).also {
            it.recordSearchSpeed = recordSearchSpeed
        }
    }

    val currentError by viewModel.error.observeAsState()
    val isLoading = viewModel.loadingState.collectAsState()
    val isCopying = viewModel.isCopyingRecipe.observeAsState()

    // isCopying can be null before its LiveData emits, so comparing with true treats that as not
    // copying.
    val showLoading = isLoading.value || isCopying.value == true

    val currentRecipe = viewModel.currentRecipe.observeAsState()

    val currentImageAsset = viewModel.recipeImageAsset.observeAsState()

    currentError?.let {
        // A duplicate recipe name gets its own dialog
        if (it.message?.contains("name must be unique") == true) {
            // The error is cleared only from the dialog's callback, so the dialog stays while the
            // error is set.
            ErrorDialog(stringResource(id = R.string.recipe_name_already_exists), {
                viewModel.clearError()
            })
        } else {
            val context = LocalContext.current
            ErrorView(context, it.message)
            // Cleared in the same composition that called ErrorView, unlike the dialog path.
            viewModel.clearError()
        }
    }

    // Keyed on Unit, so it runs once per entry into composition; the null check skips a second
    // copy when the view model already holds one. Example: finder sections holding recipes Soup
    // and Salad give namesToExclude [Soup, Salad], and with no finder the list is empty.
    LaunchedEffect(Unit) {
        if (currentRecipe.value == null) {
            val namesToExclude =
                foodFinderViewModel?.foodFinderData?.value?.sections?.flatMap { it.items }
                    ?.mapNotNull { (it as? FinderResult.Recipe)?.name } ?: emptyList()
            viewModel.copyRecipe(recipeId, namesToExclude)
        }
    }

    RecipeDetail(
        modifier,
        currentRecipe.value,
        stringResource(id = R.string.copy_recipe),
        currentImageAsset.value,
        viewModel.fileProviderAuthority,
        { name, notes, servings ->
            viewModel.setSearchTerm("")
            viewModel.resetDone() // the last food's add no longer closes the next food's detail
            viewModel.checkSave(name, notes, servings) {
                // Only in the checkSave callback is the copied recipe handed to the meal log, the
                // food finder search refreshed and adding food opened, so a refused save stays here.
                viewModel.currentRecipe.value?.let { mealRecipe ->
                    mealLogViewModel.setSelectedRecipe(mealRecipe)
                    foodFinderViewModel?.forceSearch()
                }
                onAddFoodClick?.let { it() }
            }
        },
        { food ->
            viewModel.foodToDelete = food
        },
        { name, notes, servings ->
            viewModel.checkSave(name, notes, servings) {
                // Deletes the food stored by the previous callback, but only after the save check
                // passes.
                viewModel.deleteRecipeFood()
            }
        },
        { food, name, notes, servings ->
            viewModel.checkSave(name, notes, servings) {
                viewModel.resetDone()
                viewModel.setSelectedTemplateFood(food)
                onFoodClick?.let { it() }
            }
        },
        { name, notes, servings ->
            viewModel.saveRecipe(name, notes, servings)
        },
        { name, notes, servings ->
            viewModel.checkSave(name, notes, servings) {
                viewModel.currentRecipe.value?.let { mealRecipe ->
                    mealLogViewModel.setSelectedRecipe(mealRecipe)
                }
                // Unlike the add-food path, the search is refreshed here even when no current
                // recipe exists.
                foodFinderViewModel?.forceSearch()
                onDoneClick?.let { it() }
            }
        },
        { uri ->
            if (uri == Uri.EMPTY) {
                viewModel.removeImage()
            } else {
                viewModel.addAsset(uri)
            }
        }
    )

    // Shown while the recipe loads or the copy is still running.
    if (showLoading) {
        LoadingIndicator()
    }
}
