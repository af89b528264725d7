/*
 * Shows one meal's macros, its consumed foods and recipes as swipe-to-delete rows, a nutrition
 * summary button and an add-food button. MealDetailScreen connects this stateless UI to two Hilt
 * view models: it reads the selected meal identifier from the meal log view model, passes it to
 * the meal detail view model, and loads the meal whenever meal log data changes. Deleting takes
 * two steps: a swipe records the item on the view model and opens a confirmation dialog, and
 * confirming then asks the view model to delete it. Clicking a consumed item stores it in the meal
 * log view model before the navigation callback runs.
 */
package com.norvorio.nutritiontrackersdk.mealdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.MealDetailData
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingScreen
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.theme.AppDesign
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.ConfirmDialog
import com.norvorio.nutritiontrackersdk.uicomponents.DeleteDismissRow
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator
import com.norvorio.nutritiontrackersdk.uicomponents.MacroView
import com.norvorio.nutritiontrackersdk.uicomponents.MacroViewSu
import com.norvorio.nutritiontrackersdk.uicomponents.NutritionSummaryButton
import com.norvorio.nutritiontrackersdk.uicomponents.TextButton

/**
 * Composable that renders the Meal Detail screen.
 */
@Composable
fun MealDetail(
    modifier: Modifier = Modifier,
    mealDetailData: MealDetailData,
    onAddFoodClick: (() -> Unit)? = null,
    onNutritionSummaryClick: (() -> Unit)? = null,
    onConsumedDeleteRequested: ((FinderResult.Consumed) -> Unit)? = null,
    onConsumedDeleteConfirmed: (() -> Unit)? = null,
    onConsumedClick: ((FinderResult.Consumed) -> Unit)? = null
) {
    // Visibility of the delete confirmation dialog; any food or recipe swipe sets it to true, and
    // only onAlertDismiss sets it back to false.
    val showConfirmDialog = remember { mutableStateOf(false) }
    // Resetting counter to remember and init all the subcomposables SwipeToDismiss
    val resetCounter = remember { mutableIntStateOf(0) }
    // Keyed on the two state holders, so the same lambda instance is reused across recompositions.
    // A dismiss hides the dialog and raises the counter (0 to 1 after the first dismiss), and
    // every DeleteDismissRow then receives the new resetCount value.
    val onAlertDismiss = remember<() -> Unit>(showConfirmDialog, resetCounter) {
        {
            showConfirmDialog.value = false
            resetCounter.intValue += 1
        }
    }
    Surface {
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The list scrolls inside a full-size Box, so the dialog drawn later in the same Box
            // overlays the list instead of scrolling with it.
            Column(
                modifier =
                Modifier
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                //Meal macros
                when (SdkTheme.brand.appTheme.design) {
                    // V1 uses the plain macro view; V2 wraps the other variant in a flat rounded
                    // card with all five macros enabled; any other design shows no macro block at
                    // all.
                    AppDesign.V1Design -> MacroView(
                        title = stringResource(R.string.label_meal_macros),
                        macroGoals = mealDetailData.macroGoals
                    )

                    AppDesign.V2Design -> Card(
                        shape = RoundedCornerShape(8.dp),
                        backgroundColor = SdkTheme.colors.secondarySurface,
                        elevation = 0.dp,
                    ) {
                        MacroViewSu(
                            title = stringResource(R.string.label_meal_macros),
                            macroGoals = mealDetailData.macroGoals,
                            caloriesEnabled = true,
                            proteinEnabled = true,
                            carbsEnabled = true,
                            fatEnabled = true,
                            fiberEnabled = true
                        )
                    }

                    else -> {}
                }
                //Nutrition summary
                NutritionSummaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = { onNutritionSummaryClick?.invoke() }
                )
                Spacer(Modifier.height(24.dp))
                //Foods
                for (food in mealDetailData.meal.foodList) {
                    // The swipe first reports the food to onConsumedDeleteRequested and only then
                    // opens the dialog, so the caller already knows which item a later
                    // confirmation applies to.
                    DeleteDismissRow(
                        resetCount = resetCounter.intValue,
                        onDelete = {
                            onConsumedDeleteRequested?.invoke(food)
                            showConfirmDialog.value = true
                        }
                    ) {
                        MealFoodRow(
                            food = food,
                            onRowClick = onConsumedClick
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                }
                //Recipes
                for (recipe in mealDetailData.meal.recipeList) {
                    // Recipes follow the same order of steps as foods and are listed after all
                    // foods.
                    DeleteDismissRow(
                        resetCount = resetCounter.intValue,
                        onDelete = {
                            onConsumedDeleteRequested?.invoke(recipe)
                            showConfirmDialog.value = true
                        },
                    ) {
                        MealRecipeRow(
                            recipe = recipe,
                            onRowClick = onConsumedClick
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                }
                //Add food button
                TextButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 32.dp),
                    text = stringResource(R.string.add_more_food_btn_txt),
                    imageResource = R.drawable.ic_add_food,
                    color = MaterialTheme.colors.primary,
                    onClick = { onAddFoodClick?.invoke() }
                )
            }
            // onConfirm only forwards to the caller and never touches showConfirmDialog here, so
            // the dialog closes only through onDismiss.
            if (showConfirmDialog.value) {
                ConfirmDialog(
                    onConfirm = { onConsumedDeleteConfirmed?.invoke() },
                    onDismiss = onAlertDismiss,
                    actionBtnTextResId = R.string.delete_label
                )
            }
        }
    }
}

/**
 * Stateful wrapper that collects view model state and turns the generic consumed-item callbacks
 * into view model calls and navigation callbacks.
 */
@Composable
fun MealDetailScreen(
    modifier: Modifier = Modifier,
    onAddFoodClick: (() -> Unit)? = null,
    onNutritionSummaryClick: (() -> Unit)? = null,
    onConsumedFoodClick: (() -> Unit)? = null,
    onConsumedRecipeClick: (() -> Unit)? = null,
    mealLogBackStackEntry: NavBackStackEntry
) {
    // Resolved against the passed back stack entry, so this screen reads the meal log view model
    // instance held by that entry.
    val mealLogViewModel = hiltViewModel<MealLogViewModel>(mealLogBackStackEntry)
    val mealDetailViewModel = hiltViewModel<MealDetailViewModel>()
    // Reassigned on every recomposition, so the detail view model always holds the identifier
    // currently selected in the meal log.
    mealDetailViewModel.mealIdent = mealLogViewModel.selectedMealIdent
    val mealDetailData = mealDetailViewModel.mealDetailData.observeAsState()
    val mealLogData = mealLogViewModel.mealLogData.observeAsState()
    val error = mealDetailViewModel.error.observeAsState()
    val isLoading by mealDetailViewModel.loadingState.collectAsState()
    // The error is shown and then cleared in the same composition, so each error value produces
    // one ErrorView call.
    if (error.value != null) {
        ErrorView(
            context = LocalContext.current,
            msg = error.value!!.message
        )
        mealDetailViewModel.clearError()
    }
    // The effect restarts each time the meal log data changes. The screen is tracked on every run,
    // including the first run when the data may still be null, but a meal is loaded only for
    // non-null data.
    LaunchedEffect(mealLogData.value) {
        mealDetailViewModel.trackScreen(TrackingScreen.MealDetails)
        mealLogData.value?.let {
            mealDetailViewModel.loadMeal(it)
        }
    }
    // Nothing from the meal is drawn until detail data arrives, but the loading indicator below
    // can still show.
    if (mealDetailData.value != null)
        MealDetail(
            modifier = modifier,
            mealDetailData = mealDetailData.value!!,
            onAddFoodClick = onAddFoodClick,
            onNutritionSummaryClick = onNutritionSummaryClick,
            onConsumedDeleteRequested = {
                mealDetailViewModel.consumedToDelete = it
            },
            onConsumedDeleteConfirmed = {
                mealDetailViewModel.deleteConsumed()
            },
            onConsumedClick = {
                when (it) {
                    is FinderResult.Meal.ConsumedFood -> {
                        // The selection is stored before the navigation callback runs, so it is
                        // already set when the callback fires.
                        mealLogViewModel.setSelectedConsumedFood(it)
                        onConsumedFoodClick?.invoke()
                    }

                    is FinderResult.Meal.ConsumedRecipe -> {
                        // Any other Consumed subtype falls through to the empty branch and
                        // triggers neither a selection nor a navigation callback.
                        mealLogViewModel.setSelectedConsumedRecipe(it)
                        onConsumedRecipeClick?.invoke()
                    }

                    else -> {} // NOP
                }
            }
        )
    // Drawn after the meal content, so the indicator renders on top of it while loading is true.
    if (isLoading) {
        LoadingIndicator()
    }
}

/**
 * Renders the stateless MealDetail with mock meal and macro goal data; every callback is null, so
 * taps and swipes invoke nothing.
 */
@Preview
@Composable
fun MealDetailPreview() {
    SdkTheme {
        MealDetail(
            mealDetailData = MealDetailData(com.norvorio.nutritiontrackersdk.data.mock.resultMeal1, com.norvorio.nutritiontrackersdk.data.mock.macroGoalGroup)
        )
    }
}
