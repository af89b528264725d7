/*
 * Shows a shared recipe and lets the user accept it. On first composition it asks
 * ShareRecipeViewModel to load the recipe by id, then renders it with AddRecipeToMeal once the
 * data arrives. Accepting calls saveRecipe, and when isDone turns true the caller's onDone runs.
 * Errors are shown once and then cleared. The meal log view model is scoped to the given back
 * stack entry, so screens sharing that entry see the same instance.
 */
package com.norvorio.nutritiontrackersdk.sharerecipe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.data.model.local.RecipeDetailData
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.recipemeal.AddRecipeToMeal
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator

@Composable
fun ShareRecipeScreen(
    modifier: Modifier = Modifier,
    sharedRecipeId: Long,
    onNutritionSummaryClick: (() -> Unit)? = null,
    onDone: (() -> Unit)? = null,
    mealLogBackStackEntry: NavBackStackEntry
    ) {
    val shareRecipeViewModel: ShareRecipeViewModel = hiltViewModel()
    val mealLogViewModel: MealLogViewModel = hiltViewModel(mealLogBackStackEntry)
    val error by shareRecipeViewModel.error.observeAsState()
    val recipeDetailData: RecipeDetailData? by shareRecipeViewModel.recipeDetailData.observeAsState()

    val isLoading by shareRecipeViewModel.loadingState.collectAsState()
    val isDone by shareRecipeViewModel.isDone.observeAsState()

    error?.let {
        ErrorView(context = LocalContext.current, msg = it.message)
        // Clearing right after showing keeps the same error from being shown again on every
        // recomposition.
        shareRecipeViewModel.clearError()
    }

    if (isDone == true) { onDone?.invoke() }

    // Keyed on Unit, so the load runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        shareRecipeViewModel.loadRecipe(sharedRecipeId)
    }

    recipeDetailData?.let {
        // The nutrition click first stores the recipe in the shared meal log view model, then
        // invokes the optional callback.
        AddRecipeToMeal(
            modifier = modifier,
            data = it,
            isShared = true,
            isDisplayOnly = false,
            onNutritionSummaryClick = {
                mealLogViewModel.setSelectedRecipe(it.recipe)
                onNutritionSummaryClick?.invoke()
            },
            onRecipeAcceptClick = { shareRecipeViewModel.saveRecipe() }
        )


    }
    // Drawn after the recipe content, whether or not the data has arrived.
    if (isLoading) { LoadingIndicator() }

}
