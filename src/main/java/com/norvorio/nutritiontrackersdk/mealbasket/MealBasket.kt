/*
 * Shows one meal's consumed foods and recipes in a modal bottom sheet, where a row can be tapped
 * or swiped away to ask for its deletion behind a confirm dialog. MealBasketSheet reads the meal
 * and a loading flag from a Hilt-provided FoodFinderViewModel. It wires the delete callbacks so
 * the chosen item is stored on the model before the model's delete runs. MealBasket keeps only
 * local UI state: whether the dialog shows, and a counter that rebuilds every row when bumped. A
 * loading indicator is also composed while the model reports loading.
 */
package com.norvorio.nutritiontrackersdk.mealbasket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.foodfinder.FoodFinderViewModel
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.ConfirmDialog
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator

/**
 * Draws the sheet for one meal. Every callback is optional and a null one is skipped, but any
 * delete request still opens the confirm dialog.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MealBasket(
    meal: FinderResult.Meal,
    state: ModalBottomSheetState,
    onRowClick: ((FinderResult.Consumed) -> Unit)? = null,
    onConsumedDeleteRequested: ((FinderResult.Consumed) -> Unit)? = null,
    onConsumedDeleteConfirmed: (() -> Unit)? = null
) {
    val scope = rememberCoroutineScope()

    // Set to true by any row's delete request and set back to false only inside onAlertDismiss.
    val showConfirmDialog = remember { mutableStateOf(false) }
    // Folded into each row key, so going from 0 to 1 turns a key such as "12:100:0-0" into
    // "12:100:0-1".
    val resetCounter = remember { mutableIntStateOf(0) }
    // Remembered once, so the same lambda instance survives recompositions; it reads the state
    // holders themselves, so it always acts on their current values.
    val onAlertDismiss = remember {
        {
            showConfirmDialog.value = false
            resetCounter.intValue++
        }
    }

    ModalBottomSheetLayout(
        sheetState = state,
        sheetContent = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // hide() is a suspending sheet animation, so it must run in the remembered
                // coroutine scope rather than directly in the click handler.
                IconButton(
                    onClick = { scope.launch { state.hide() } },
                    modifier = Modifier
                        .padding(start = 4.dp, end = 8.dp)
                        .align(Alignment.CenterVertically)
                ) {
                }

                // The title is the meal ident, uppercased with the current Compose locale and
                // marked as a heading with a fixed test tag for accessibility and tests.
                Text(
                    text = meal.mealIdent.toUpperCase(Locale.current),
                    modifier =
                    Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .semantics {
                            heading()
                            contentDescription = "basket_title"
                            testTag = "basketTitle"
                        },
                    color = SdkTheme.colors.contentText,
                    style = SdkTheme.typography.addMealLabel
                )
            }

            LazyColumn(
                modifier =
                    Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Foods are sorted by foodId so their order does not depend on list order, and the
                // index in each key is the position after sorting.
                meal.foodList
                    .sortedBy {
                        it.foodId
                    }
                    .forEachIndexed { index, it ->
                        // Incrementing resetCounter changes every row key, so the LazyColumn drops
                        // and recreates all rows. A row swiped away but then cancelled comes back
                        // in its resting position. Ident, amount and position keep two entries of
                        // the same food apart, even when their amounts match.
                        item(key = "${it.foodId}:${it.amount}:$index-${resetCounter.intValue}") {
                            ConsumedSwipeToDismiss(
                                it,
                                {
                                    // The callback runs before the dialog opens, so the caller has
                                    // already recorded which item the dialog's confirm refers to.
                                    onConsumedDeleteRequested?.invoke(it)
                                    showConfirmDialog.value = true
                                }
                            ) { onRowClick?.invoke(it) }
                        }
                    }
                // Recipes are not sorted: they keep their list order and appear after all foods.
                meal.recipeList.forEachIndexed { index, it ->
                    // Recipe keys follow the same pattern as food keys, so a cancelled dialog also
                    // resets recipe rows. Keys must stay unique across both lists in this one
                    // LazyColumn, so they carry a recipe prefix.
                    item(key = "recipe:${it.recipeId}:${it.amount}:$index-${resetCounter.intValue}") {
                        ConsumedSwipeToDismiss(
                            it,
                            {
                                onConsumedDeleteRequested?.invoke(it)
                                showConfirmDialog.value = true
                            }
                        ) { onRowClick?.invoke(it) }
                    }
                }
            }

            if (showConfirmDialog.value) {
                // Confirm only forwards to onConsumedDeleteConfirmed. Dismiss hides the dialog and
                // bumps the counter, which restores swiped rows.
                ConfirmDialog(
                    onConfirm = {
                        onConsumedDeleteConfirmed?.invoke()
                    },
                    onDismiss = { onAlertDismiss() },
                    actionBtnTextResId = R.string.delete_label
                )
            }

            val insets = WindowInsets.navigationBars.asPaddingValues()
            Spacer(Modifier.height(insets.calculateBottomPadding()))
        },
        sheetElevation = 0.dp,
        content = {}
    )
}

/**
 * Connects the basket to FoodFinderViewModel, passing row clicks to the caller and routing
 * deletion through the model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MealBasketSheet(
    state: ModalBottomSheetState,
    recordSearchSpeed: Boolean,
    onConsumedClick: (FinderResult.Consumed) -> Unit
) {
    val model: FoodFinderViewModel = hiltViewModel()

    // Assigned on every recomposition, so the model always holds the latest value passed in.
    model.recordSearchSpeed = recordSearchSpeed

    // observeAsState yields null until the LiveData delivers a value, so nothing is shown before
    // then.
    val mealState = model.basketContent.observeAsState().value

    val loadingState = model.loadingState.collectAsState().value

    // The basket is composed only when a meal exists and at least one of its two lists has
    // entries. Otherwise neither the sheet nor its rows are composed.
    mealState?.let { meal ->
        if (meal.foodList.isNotEmpty() || meal.recipeList.isNotEmpty()) {
            // deleteConsumed takes no argument, so the item to delete reaches the model only
            // through consumedToDelete, which is set at request time.
            MealBasket(
                meal = meal,
                state = state,
                onRowClick = onConsumedClick,
                onConsumedDeleteRequested = { consumed ->
                    model.consumedToDelete = consumed
                },
                onConsumedDeleteConfirmed = {
                    model.deleteConsumed()
                }
            )
        }
    }

    // Composed independently of the basket, so it shows even when no meal or an empty meal is
    // present.
    if (loadingState) {
        LoadingIndicator()
    }
}

/**
 * Wraps an empty body in the theme, so this preview renders no basket content.
 */
@Preview
@Composable
fun MealBasketEmptyPreview() {
    SdkTheme {
    }
}
