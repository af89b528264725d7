/*
 * Draws one tab of the food finder as a scrolling list of search results grouped into sections,
 * with a create button on some tabs, "see more" rows and confirm dialogs for removal actions.
 * FinderTab reads the finder data, the basket and errors from FoodFinderViewModel's LiveData, and
 * uses the MealLogViewModel held by the meal log back-stack entry. A row's overflow menu sends a
 * FoodSearchResultRowEvent up to FinderTab. FinderTab stores the tapped item with setItemToDelete
 * and raises a dialog flag, and confirming calls a view-model action that takes no arguments, so
 * the item must be stored before the dialog opens. The private helpers decide whether a food may
 * be hidden and whether a result is already in the basket.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.TabType
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.uicomponents.ConfirmDialog
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView

@Composable
internal fun FinderTab(
    tabType: TabType,
    viewModel: FoodFinderViewModel,
    mealLogBackStackEntry: NavBackStackEntry,
    recordSearchSpeed: Boolean,
    isLoading: Boolean,
    isSingleTab: Boolean = false,
    onRowClick: ((String, Boolean) -> Unit)? = null,
    onNewRecipeClick: (() -> Unit)? = null,
    onNewFoodClick: ((String) -> Unit)? = null,
    onNewMealTemplateClick: (() -> Unit)? = null,
    onAddToCart: ((FinderResult) -> Unit)? = null,
    onRemoveFromCart: ((FinderResult) -> Unit)? = null
) {
    // Set again on every recomposition, so the view model holds the flag from the latest call.
    viewModel.recordSearchSpeed = recordSearchSpeed
    // Passing the back-stack entry returns the view model owned by the meal log destination rather
    // than a new one for this tab; its selectedMealIdent decides whether rows enable their check
    // control.
    val mealLogVM: MealLogViewModel = hiltViewModel(mealLogBackStackEntry)

    // One flag for each of the five dialogs; remember keeps them across recompositions only while
    // FinderTab stays in composition.
    var showDeleteRecipeConfirmDialog by remember { mutableStateOf(false) }
    var showDeleteCustomFoodConfirmDialog by remember { mutableStateOf(false) }
    var showFoodBlackListConfirmDialog by remember { mutableStateOf(false) }
    var showMealBlackListConfirmDialog by remember { mutableStateOf(false) }
    var showDeleteMealTemplateConfirmDialog by remember { mutableStateOf(false) }

    val basket by viewModel.basketContent.observeAsState()

    // Incremented each time the matching confirm dialog is dismissed
    var resetAlertRecipeAction by remember { mutableIntStateOf(0) }
    var resetAlertCustomFoodAction by remember { mutableIntStateOf(0) }
    var resetAlertBlacklistFoodAction by remember { mutableIntStateOf(0) }
    var resetAlertBlacklistMealAction by remember { mutableIntStateOf(0) }
    var resetAlertMealTemplateAction by remember { mutableIntStateOf(0) }

    // Passed to ConfirmDialog as its dismiss callback; clearing the flag drops the dialog on the
    // next recomposition.
    val onDismissRecipeConfirmDialog: () -> Unit = {
        showDeleteRecipeConfirmDialog = false
        resetAlertRecipeAction++
    }
    val onDismissCustomFoodConfirmDialog: () -> Unit = {
        showDeleteCustomFoodConfirmDialog = false
        resetAlertCustomFoodAction++
    }
    val onDismissFoodBlacklistConfirmDialog: () -> Unit = {
        showFoodBlackListConfirmDialog = false
        resetAlertBlacklistFoodAction++
    }
    val onDismissMealBlacklistConfirmDialog: () -> Unit = {
        showMealBlackListConfirmDialog = false
        resetAlertBlacklistMealAction++
    }

    val onDismissMealTemplateConfirmDialog: () -> Unit = {
        showDeleteMealTemplateConfirmDialog = false
        resetAlertMealTemplateAction++
    }

    // Null until the LiveData first emits, and nothing inside the uiState block below is drawn
    // before then.
    val uiState by viewModel.foodFinderData.observeAsState()

    val context = LocalContext.current
    // Keyed on speedRecord, so the toast appears once for each new record rather than on every
    // recomposition; when the record turns null the effect restarts but shows nothing.
    LaunchedEffect(uiState?.speedRecord) {
        uiState?.speedRecord?.let { (elapsedSecs, searchTerm) ->
            Toast.makeText(
                context,
                context.getString(R.string.elapsed_time_secs_search_term, elapsedSecs, searchTerm),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // The error is handed to ErrorView and then cleared, so the same error is not shown again on a
    // later recomposition.
    viewModel.error.observeAsState().value?.let {
        ErrorView(context, it.message)
        viewModel.clearError()
    }

    // The dialogs are also inside this block, so no dialog can appear before the finder data
    // exists.
    uiState?.let { data ->
        LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
            item {
                MealSpacer()
            }
            // Only these three tabs get a create button and divider; the else branch of the label
            // choice cannot be reached from inside this check.
            if(tabType == TabType.MyFoods || tabType == TabType.Recipes || tabType == TabType.MealTemplates) {
                val newButtonLabel = when(tabType) {
                    TabType.Recipes -> R.string.new_recipe_btn_label
                    TabType.MyFoods -> R.string.new_food_btn_label
                    TabType.MealTemplates -> R.string.new_meal_btn_label
                    else -> R.string.new_food_btn_label
                }

                item {
                    NewFoodRow(
                        label = newButtonLabel,
                        buttonColor = Fruits,
                        onClick = {
                            when(tabType) {
                                TabType.Recipes -> onNewRecipeClick?.invoke()
                                // Sends an empty name here, whereas the empty-search placeholder
                                // sends the current search term.
                                TabType.MyFoods -> onNewFoodClick?.invoke("")
                                TabType.MealTemplates -> onNewMealTemplateClick?.invoke()
                                else -> {}
                            }
                        }
                    )
                }

                item {
                    HorizontalDivider(
                        color = Color.LightGray.copy(alpha = 0.3f),
                        modifier = Modifier.padding(horizontal = 12.dp)
                    )
                }
            }

            // The placeholder replaces the sections only on the All tab when a non-blank search
            // returned no sections; a blank term with no sections leaves just the two spacers.
            if(data.sections.isEmpty() && tabType == TabType.All && !viewModel.searchTerm.value.isNullOrBlank()) {
                item {
                    EmptySearchPlaceholder(
                        label = R.string.new_food_btn_label
                    ) {
                        onNewFoodClick?.invoke(viewModel.searchTerm.value.orEmpty())
                    }
                }
            } else {
                data.sections.forEach { section ->
                    item {
                        SectionHeader(label = section.name)
                    }

                    // A null displayNumber shows every item; otherwise a collapsed section is cut
                    // to its limit, for example 12 items with displayNumber 5 show 5 rows, or all
                    // 12 once isExpanded is true.
                    val itemsToShow = section.displayNumber?.let { limit ->
                        if(section.isExpanded) section.items else section.items.take(limit)
                    } ?: section.items

                    // The same result object is passed as both item and finderResult, and basket
                    // membership is worked out here for each row.
                    items(itemsToShow.size) { index ->
                        FoodSearchResultRow(
                            tabType = tabType,
                            item = itemsToShow[index],
                            viewModel = mealLogVM,
                            logMealViewModel = viewModel,
                            isSingleTab = isSingleTab,
                            isInCart = isInBasket(basket, itemsToShow[index]),
                            finderResult = itemsToShow[index],
                            addItemToCart = onAddToCart,
                            removeFromCart = onRemoveFromCart,
                            onRowClick = onRowClick
                        ) { event ->
                            when(event) {
                                is FoodSearchResultRowEvent.DeleteCustomFoodTapped -> {
                                    // Each branch stores its target before raising its flag,
                                    // because the confirm actions below act on the stored item and
                                    // receive no argument.
                                    viewModel.setItemToDelete(event.food)
                                    showDeleteCustomFoodConfirmDialog = true
                                }
                                is FoodSearchResultRowEvent.BlackListFoodTapped -> {
                                    viewModel.setItemToDelete(event.food)
                                    showFoodBlackListConfirmDialog = true
                                }
                                is FoodSearchResultRowEvent.BlackListMealTapped -> {
                                    viewModel.setItemToDelete(event.meal)
                                    showMealBlackListConfirmDialog = true
                                }
                                is FoodSearchResultRowEvent.DeleteRecipeTapped -> {
                                    viewModel.setItemToDelete(event.recipe)
                                    showDeleteRecipeConfirmDialog = true
                                }
                                is FoodSearchResultRowEvent.DeleteMealTemplateTapped -> {
                                    viewModel.setItemToDelete(event.meal)
                                    showDeleteMealTemplateConfirmDialog = true
                                }
                                else -> {}
                            }
                        }
                    }

                    // Shows only when rows were actually hidden: 12 items with limit 5 and not
                    // expanded gives a row, 5 items or an expanded section gives none. The section
                    // name is what is passed to updateSectionExpansion.
                    if(tabType == TabType.All && section.displayNumber != null && section.items.size > section.displayNumber && !section.isExpanded) {
                        item {
                            SeeMoreRow(
                                label = section.name
                            ) { label ->
                                viewModel.updateSectionExpansion(label)
                            }
                        }
                    }
                }
            }
            item {
                MealSpacer()
            }
        }

        // Each dialog has its own flag and dismiss callback; the food and meal blacklist dialogs
        // both call blacklistResult and differ only in their label.
        if(showDeleteRecipeConfirmDialog) {
            ConfirmDialog(
                onConfirm = {
                    viewModel.deleteRecipe()
                },
                onDismissRecipeConfirmDialog,
                R.string.delete_label
            )
        }

        if(showDeleteCustomFoodConfirmDialog) {
            ConfirmDialog(
                onConfirm = {
                    viewModel.deleteCustomFood()
                },
                onDismissCustomFoodConfirmDialog,
                R.string.delete_label
            )
        }

        if(showFoodBlackListConfirmDialog) {
            ConfirmDialog(
                onConfirm = {
                    viewModel.blacklistResult()
                },
                onDismissFoodBlacklistConfirmDialog,
                R.string.remove_food
            )
        }

        if(showMealBlackListConfirmDialog) {
            ConfirmDialog(
                onConfirm = {
                    viewModel.blacklistResult()
                },
                onDismissMealBlacklistConfirmDialog,
                R.string.remove_meal
            )
        }

        if(showDeleteMealTemplateConfirmDialog) {
            ConfirmDialog(
                onConfirm = {
                    viewModel.deleteMealTemplate()
                },
                onDismissMealTemplateConfirmDialog,
                R.string.delete_label
            )
        }
    }

    // Sits outside the uiState block, so the skeleton can show before any finder data has arrived.
    if (isLoading) LoadingSkeleton(tabType)
}

/**
 * True only on the All or MyFoods tab, with a null or empty search term, for a food that is not
 * custom, outside single-tab mode; for example any typed search text gives false. The when has no
 * else branch, so adding a TabType value requires a branch here.
 */
private fun canBlacklistFood(tabType: TabType, item: FinderResult.Food, searchTerm: String?, isSingleTab: Boolean): Boolean = when(tabType) {
    TabType.All, TabType.MyFoods -> {
       if(searchTerm.isNullOrEmpty() && !item.isCustom) {
          !isSingleTab
       } else {
        false
       }
    }
    TabType.MyMeals, TabType.Recipes, TabType.MealTemplates -> false
}

/**
 * Foods and recipes match the basket by id. A template counts as in the basket only if it has
 * foods and every one of its food ids is in the basket's food list: template {1, 2} with basket
 * {1, 2, 3} gives true, with basket {1} gives false. A null basket or a Meal result gives false.
 */
private fun isInBasket(basket: FinderResult.Meal?, item: FinderResult): Boolean = when (item) {
    is FinderResult.Food -> basket?.foodList?.any { it.foodId == item.id } == true
    is FinderResult.Recipe -> basket?.recipeList?.any { it.recipeId == item.id } == true
    is FinderResult.MealTemplate -> item.foodList.isNotEmpty() &&
        basket?.foodList?.map { it.foodId }?.containsAll(item.foodList.map { it.foodId }) == true
    else -> false
}

/**
 * One search result: the row of its type, with an overflow menu for the actions the tab allows
 * (delete a custom food, recipe or template; hide a food or meal from the results).
 */
@Composable
internal fun FoodSearchResultRow(
    tabType: TabType,
    item: FinderResult,
    viewModel: MealLogViewModel,
    logMealViewModel: FoodFinderViewModel,
    isSingleTab: Boolean,
    isInCart: Boolean,
    finderResult: FinderResult,
    addItemToCart: ((FinderResult) -> Unit)?,
    removeFromCart: ((FinderResult) -> Unit)?,
    onRowClick: ((String, Boolean) -> Unit)?,
    onEvent: (FoodSearchResultRowEvent) -> Unit,
) {
    // The check control is enabled only while the meal log view model has a meal selected.
    val isCheckEnabled = viewModel.selectedMealIdent != null
    // Recipe and template rows get this basket State and work out their own cart status, while
    // food rows get the precomputed isInCart.
    val basketItems = logMealViewModel.basketContent.observeAsState()
    when (item) {
        is FinderResult.Food -> RowWithMenu(
            when {
                // Custom foods are checked first, so they offer delete and never the hide option.
                item.isCustom -> listOf(R.string.delete_label to { onEvent(FoodSearchResultRowEvent.DeleteCustomFoodTapped(item)) })
                canBlacklistFood(tabType, item, logMealViewModel.searchTerm.value, isSingleTab) ->
                    listOf(R.string.remove_food to { onEvent(FoodSearchResultRowEvent.BlackListFoodTapped(item)) })
                else -> emptyList()
            }
        ) {
            // The row content is built from the item and its click handlers and then invoked; the
            // recipe, meal and template branches use the same pattern.
            FoodRowContent(
                item, isCheckEnabled, isInCart, FoodAddClick(addItemToCart, item),
                FoodRemoveClick(removeFromCart, item), FoodRowClick(viewModel, item, onRowClick, isInCart),
            )()
        }
        is FinderResult.Recipe -> RowWithMenu(
            listOf(R.string.delete_label to { onEvent(FoodSearchResultRowEvent.DeleteRecipeTapped(item)) })
        ) { RecipeRowContent(item, viewModel, basketItems, addItemToCart, removeFromCart, onRowClick)() }
        is FinderResult.Meal -> RowWithMenu(
            if (isSingleTab) emptyList() else listOf(R.string.remove_meal to { onEvent(FoodSearchResultRowEvent.BlackListMealTapped(item)) })
        ) { MealRowContent(item, viewModel, onRowClick)() }
        is FinderResult.MealTemplate -> RowWithMenu(
            listOf(R.string.delete_label to { onEvent(FoodSearchResultRowEvent.DeleteMealTemplateTapped(item)) })
        ) { FinderTabMealTemplateRowItem(item, viewModel, basketItems, addItemToCart, removeFromCart, onRowClick)() }
        else -> Unit
    }
}
