/*
 * Shows a meal's logged foods and recipes as tappable rows above a save button, and connects that
 * view to three view models. AddMealScreen copies the selected meal ident into AddMealViewModel,
 * starts one load, and observes LiveData for the lists, saving state, errors and completion.
 * Tapping a row stores it in local state, which opens ValueUpdateDialog. Confirming sends the new
 * value to the view model, and dismissing clears the selection. When saving completes, a flag is
 * set on the food finder view model before onDoneSaving runs.
 */
package com.norvorio.nutritiontrackersdk.addmeal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.foodfinder.FoodFinderViewModel
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.BasicConsumedRow
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator

/**
 * Stateless view: everything it renders comes from parameters, and taps are reported through
 * nullable callbacks, so a null callback makes that tap do nothing.
 */
@Composable
fun AddMeal(
    modifier: Modifier = Modifier,
    meal: FinderResult.Meal,
    foodList: List<FinderResult.Meal.ConsumedFood>?,
    recipeList: List<FinderResult.Meal.ConsumedRecipe>?,
    isLoading: Boolean = false,
    onAddFoodsClick: (() -> Unit)? = null,
    onConsumedClick: ((consumed: FinderResult.Consumed) -> Unit)? = null
) {
    Surface(
    ) {
        // The Box lets the button sit over the bottom of the scrolling column instead of being
        // pushed below the rows.
        Box(modifier = modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                ItemRow(
                    title = meal.mealIdent.capitalize(Locale.current),
                    titleStyle = SdkTheme.typography.title,
                    imgUrl = meal.icon
                )
                Spacer(modifier = Modifier.height(24.dp))

                // A null list and an empty list both render no rows; foods are always listed
                // before recipes.
                foodList?.let { list ->
                    list.forEach { food ->
                        Column(
                            modifier = Modifier.clickable {
                                // The food is passed as a FinderResult.Consumed, so the caller
                                // handles foods and recipes through the same callback.
                                onConsumedClick?.invoke(food)
                            },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            BasicConsumedRow(
                                name = food.name,
                                imgUrl = food.imgUrl,
                                amount = food.amount,
                                unit = food.unit
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }

                recipeList?.let { list ->
                    list.forEach { recipe ->
                        Column(
                            modifier = Modifier.clickable {
                                onConsumedClick?.invoke(recipe)
                            },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            BasicConsumedRow(
                                name = recipe.name,
                                imgUrl = recipe.imgUrl,
                                amount = recipe.amount,
                                unit = stringResource(R.string.servings_unit_label)
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }

                // Adds scroll room below the last row, which lies under the overlaid button.
                Spacer(modifier = Modifier.height(32.dp))
            }

            // Keying remember on the callback keeps the same onClick instance across
            // recompositions until a different callback is passed.
            Button(
                onClick = remember(onAddFoodsClick) {
                    {
                        onAddFoodsClick?.invoke()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 16.dp)
                    .height(46.dp),
                enabled = !isLoading,
                shape = RoundedCornerShape(SdkTheme.dimens.cornerSize),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primaryVariant
                )
            ) {
                Text(
                    text = "Add Foods",
                    style = SdkTheme.typography.body
                )
            }
        }
    }
}


/**
 * Rebuilt on every recomposition, so statements in this body that are not inside effects run again
 * each time.
 */
@Composable
internal fun AddMealScreen(
    modifier: Modifier = Modifier,
    foodFinderBackStackEntry: NavBackStackEntry,
    mealLogBackStackEntry: NavBackStackEntry,
    onDoneSaving: (() -> Unit)? = null
) {
    // Both view models are scoped to other back stack entries, so their state is shared with those
    // destinations rather than created fresh here.
    val mealLogViewModel: MealLogViewModel = hiltViewModel(mealLogBackStackEntry)
    val foodFinderViewModel: FoodFinderViewModel = hiltViewModel(foodFinderBackStackEntry)
    val viewModel: AddMealViewModel = hiltViewModel()

    // This runs on every recomposition, so the view model's ident follows any change to the meal
    // log's selection.
    viewModel.mealIdent = mealLogViewModel.selectedMealIdent

    val selectedMeal by mealLogViewModel.selectedMeal.observeAsState()
    val recipeList by viewModel.recipeList.observeAsState()
    val foodList by viewModel.foodList.observeAsState()
    val isDone by viewModel.isDone.observeAsState()
    val error by viewModel.error.observeAsState()
    val isSaving by viewModel.isSaving.observeAsState()

    var selectedConsumed = remember {
        mutableStateOf<FinderResult.Consumed?>(null)
    }

    // Runs once when the screen enters composition. It loads with whatever selectedMeal holds at
    // that moment, and later changes to the meal do not trigger another load.
    LaunchedEffect(Unit) {
        viewModel.load(selectedMeal)
    }

    // Checked during composition; the effect below runs once each time isDone becomes true. The
    // flag is set on the shared food finder view model before navigating away, where that
    // destination can read it.
    if (isDone == true) {
        LaunchedEffect(Unit) {
            foodFinderViewModel.setDoneSavingMyMeal(true)
            onDoneSaving?.invoke()
        }
    }

    // ErrorView is shown and the error is cleared in the same pass. The resulting null value
    // removes it on the next recomposition, so each error is displayed once.
    error?.let { err ->
        ErrorView(context = LocalContext.current, msg = err.message)
        viewModel.clearError()
    }

    // Nothing is rendered until the meal log supplies a selected meal.
    selectedMeal?.let {
        AddMeal(
            modifier = modifier,
            meal = it,
            foodList = foodList,
            recipeList = recipeList,
            isLoading = isSaving == true,
            onAddFoodsClick = {
                viewModel.addConsumedListToMeal()
            },
            onConsumedClick = remember(selectedConsumed) {
                {
                    // Storing a row here opens the dialog below, because that dialog is shown
                    // whenever the value is non-null.
                    selectedConsumed.value = it
                }
            }
        )
    }

    // Only onDismiss resets the selection; onConfirm leaves it set.
    selectedConsumed.value?.let {
        ValueUpdateDialog(
            consumed = it,
            onConfirm = { consumed, updatedValue ->
                viewModel.updatedConsumed(consumed, updatedValue)
            },
            onDismiss = remember(selectedConsumed) {
                {
                    selectedConsumed.value = null
                }
            }
        )
    }

    // Shown for the same period during which the button is disabled through isLoading.
    if (isSaving == true) {
        LoadingIndicator()
    }
}

@Preview
@Composable
fun AddMealPreview() {
    // The preview renders only the theme wrapper, with no content inside.
    SdkTheme {}
}
