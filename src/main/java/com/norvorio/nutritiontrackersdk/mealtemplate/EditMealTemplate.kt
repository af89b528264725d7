/*
 * Shows the edit screen for one meal template and wires its actions to three view models. The
 * screen's own MealTemplateViewModel holds the template, loading state and errors. The meal log
 * view model, and the food finder one when its back stack entry is given, are bound to those
 * entries, so changes made here reach their screens. Most actions hand their follow-up work to
 * checkSave as a callback, together with the typed name and notes.
 */
package com.norvorio.nutritiontrackersdk.mealtemplate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.foodfinder.FoodFinderViewModel
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator

@Composable
fun EditMealTemplateScreen(
    modifier: Modifier = Modifier,
    mealTemplateId: Long,
    onAddFoodClick: (() -> Unit)? = null,
    onFoodClick: (() -> Unit)? = null,
    onDoneClick: (() -> Unit)? = null,
    foodFinderBackStackEntry: NavBackStackEntry?,
    mealLogBackStackEntry: NavBackStackEntry
) {
    val viewModel: MealTemplateViewModel = hiltViewModel()

    val mealLogViewModel: MealLogViewModel = hiltViewModel(mealLogBackStackEntry)
    // Null when no food finder entry is passed, so each forceSearch call below is skipped.
    val foodFinderViewModel: FoodFinderViewModel? = foodFinderBackStackEntry?.let {
        hiltViewModel<FoodFinderViewModel>(foodFinderBackStackEntry)
    }

    val error = viewModel.error.observeAsState()
    val isLoading: Boolean = viewModel.loadingState.collectAsState().value
    val currentMealTemplate = viewModel.currentMealTemplate.observeAsState()

    // clearError runs right after ErrorView during composition, so each error is shown once.
    error.value?.let {
        ErrorView(LocalContext.current, it.message)
        viewModel.clearError()
    }

    // Runs once on entering composition, and the null check keeps a template the view model
    // already holds from being loaded again.
    LaunchedEffect(Unit) {
        if (currentMealTemplate.value == null) {
            // The id must be set before loadMealTemplate, which takes no argument.
            viewModel.mealTemplateId = mealTemplateId
            viewModel.loadMealTemplate()
        }
    }

    MealTemplateDetail(
        modifier = modifier,
        currentMealTemplate = currentMealTemplate.value,
        title = stringResource(R.string.edit_meal_template),
        onAddFoodClick = { name, notes ->
            viewModel.setSearchTerm("")
            viewModel.resetDone() // the last food's add no longer closes the next food's detail
            viewModel.checkSave(name, notes) {
                // The template is read when the callback runs, not from the composition snapshot,
                // so it reflects any save done by checkSave.
                viewModel.currentMealTemplate.value?.let {
                    mealLogViewModel.setSelectedMealTemplate(it)
                    foodFinderViewModel?.forceSearch()
                }
            }
            onAddFoodClick?.invoke()
        },
        onFoodDeleteRequested = {
            viewModel.foodToDelete = it
        },
        onFoodDeleteConfirmed = { name, notes ->
            viewModel.checkSave(name, notes) {
                viewModel.deleteMealTemplateFood()
            }
        },
        onFoodClick = { food, name, notes ->
            viewModel.checkSave(name, notes) {
                viewModel.resetDone()
                viewModel.setSelectedTemplateFood(food)
                onFoodClick?.invoke()
            }

        },
        onSaveClick = { name, notes ->
            viewModel.saveMealTemplate(name, notes)
        },
        onDoneClick = { name, notes ->
            viewModel.checkSave(name, notes) {
                viewModel.currentMealTemplate.value?.let {
                    mealLogViewModel.setSelectedMealTemplate(it)
                }
                // Unlike in onAddFoodClick, this search is forced even when no template is held.
                foodFinderViewModel?.forceSearch()
                onDoneClick?.invoke()
            }
        }
    )

    // loadingState is collected as a StateFlow, so the indicator follows each change.
    if (isLoading) {
        LoadingIndicator()
    }
}
