/*
 * Fills a lazy column for a meal basket with swipe-to-delete rows for each consumed food and
 * recipe, then a spacer, the meal's nutrient row and a closing spacer. A swipe passes the item to
 * onConsumedDeleteRequested and sets the shared showConfirmDialog state, so the caller holds both
 * the pending item and the dialog's visibility. A tap on a row goes to onRowClick instead.
 */
package com.norvorio.nutritiontrackersdk.mealbasket

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.mealdetail.MealFoodRow
import com.norvorio.nutritiontrackersdk.mealdetail.MealRecipeRow
import com.norvorio.nutritiontrackersdk.uicomponents.BasicNutrientRow
import com.norvorio.nutritiontrackersdk.uicomponents.DeleteDismissRow

/**
 * LazyListScope content for MealBasket's LazyColumn.
 * Order:
 * 1. consumedFoodRow — one DeleteDismissRow per consumed food
 * 2. consumedRecipeRow — one DeleteDismissRow per consumed recipe
 * 3. mealBasketHeader
 * 4. BasicNutrientRow — the meal's nutrient group
 * 5. mealBasketFooter
 */
internal class MealBasketContent(
    private val meal: FinderResult.Meal,
    private val resetCounter: MutableIntState,
    private val onConsumedDeleteRequested: (FinderResult.Consumed) -> Unit,
    private val showConfirmDialog: MutableState<Boolean>,
    private val onRowClick: (FinderResult.Consumed) -> Unit,
) : (LazyListScope) -> Unit {
    @Suppress("LongMethod")
    override fun invoke(lazyColumn: LazyListScope) {
        // Keys built from item ids let each row keep its identity when foods are added or removed;
        // an empty list adds no items.
        lazyColumn.items(
            meal.foodList.size,
            key = { consumedFoodKey(meal.foodList[it]) },
            contentType = { null },
        ) { index ->
            val food = meal.foodList[index]
            // resetCounter.intValue is read inside the item's composition, so changing the counter
            // recomposes every row that reads it.
            DeleteDismissRow(
                resetCounter.intValue,
                consumedFoodDeleteAction(onConsumedDeleteRequested, food, showConfirmDialog),
            ) {
                // Tapping the row forwards whatever item MealFoodRow reports to onRowClick.
                consumedFoodRow(onRowClick, food)
            }
        }
        // Recipe rows follow the food rows and use the same swipe and click wiring.
        lazyColumn.items(
            meal.recipeList.size,
            key = { consumedRecipeKey(meal.recipeList[it]) },
            contentType = { null },
        ) { index ->
            val recipe = meal.recipeList[index]
            DeleteDismissRow(
                resetCounter.intValue,
                consumedRecipeDeleteAction(onConsumedDeleteRequested, recipe, showConfirmDialog),
            ) {
                consumedRecipeRow(onRowClick, recipe)
            }
        }
        // The header is the MealBasketSpacer24 spacer and the footer is MealBasketSpacer40.
        lazyColumn.item { mealBasketHeader() }
        lazyColumn.item {
            // The first parameter keeps its default value.
            BasicNutrientRow(
                nutrients = meal.nutrientGroup,
            )
        }
        lazyColumn.item { mealBasketFooter() }
    }
}

// Foods and recipes get distinct key spaces, so a food and a recipe with the same id never clash.
private fun consumedFoodKey(food: FinderResult.Meal.ConsumedFood): Any = "food-${food.id}"

/**
 * For example, a recipe with id 7 gets the key "recipe-7", while a food with id 7 gets "food-7".
 */
private fun consumedRecipeKey(recipe: FinderResult.Meal.ConsumedRecipe): Any = "recipe-${recipe.id}"

// A swipe hands the item over for deletion and opens the confirm dialog.
private fun consumedFoodDeleteAction(
    onConsumedDeleteRequested: (FinderResult.Consumed) -> Unit,
    food: FinderResult.Meal.ConsumedFood,
    showConfirmDialog: MutableState<Boolean>,
): () -> Unit = consumedDeleteAction(onConsumedDeleteRequested, food, showConfirmDialog)

/**
 * Mirrors the food version, so both kinds share one delete path through consumedDeleteAction.
 */
private fun consumedRecipeDeleteAction(
    onConsumedDeleteRequested: (FinderResult.Consumed) -> Unit,
    recipe: FinderResult.Meal.ConsumedRecipe,
    showConfirmDialog: MutableState<Boolean>,
): () -> Unit = consumedDeleteAction(onConsumedDeleteRequested, recipe, showConfirmDialog)

/**
 * The callback runs before the flag is set, so the item is handed over before the dialog state
 * changes; setting true when the dialog is already open leaves it open.
 */
private fun consumedDeleteAction(
    onConsumedDeleteRequested: (FinderResult.Consumed) -> Unit,
    consumed: FinderResult.Consumed,
    showConfirmDialog: MutableState<Boolean>,
): () -> Unit = {
    onConsumedDeleteRequested(consumed)
    showConfirmDialog.value = true
}

@Composable
private fun consumedFoodRow(onRowClick: (FinderResult.Consumed) -> Unit, food: FinderResult.Meal.ConsumedFood) =
    MealFoodRow(food) { onRowClick(it) }

@Composable
private fun consumedRecipeRow(onRowClick: (FinderResult.Consumed) -> Unit, recipe: FinderResult.Meal.ConsumedRecipe) =
    MealRecipeRow(recipe) { onRowClick(it) }

/**
 * Being a LazyItemScope extension, this can only be called inside an item block.
 */
@Composable
private fun LazyItemScope.mealBasketHeader() = MealBasketSpacer24()

@Composable
private fun LazyItemScope.mealBasketFooter() = MealBasketSpacer40()
