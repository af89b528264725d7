/*
 * Draws a meal template result as a checkable ItemRow whose check mark follows the basket meal
 * held in State. Reading basketItems.value during composition makes the row recompose when the
 * basket changes. Add and remove clicks go to the cart actions with this template, and a row click
 * goes through FinderTabMealTemplateRowClickAction.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow

internal class FinderTabMealTemplateRowItem(
    private val item: FinderResult,
    private val mealLogViewModel: MealLogViewModel,
    private val basketItems: State<FinderResult.Meal?>,
    private val onAddToCart: ((FinderResult) -> Unit)?,
    private val onRemoveFromCart: ((FinderResult) -> Unit)?,
    private val onRowClick: ((String, Boolean) -> Unit)?
)
{

    @Composable
    operator fun invoke() {
        // The template counts as in the basket when all of its foods are there
        val mealTemplateFoodIds = (item as FinderResult.MealTemplate).foodList.map { it.foodId }
        // A null basket or a basket with no food list counts as empty.
        val basketFoodIds = basketItems.value?.foodList?.map { it.foodId } ?: listOf()
        // Example: template foods [a, b] with basket [a, b, c] gives true, and basket [a] gives
        // false. A template with no foods is always true, even against an empty basket.
        val isThisInBasket = basketFoodIds.containsAll(mealTemplateFoodIds)

        // Checking is enabled only while the meal log view model has a selected meal identifier.
        ItemRow(
            title = item.name,
            description = item.nutrientServingLabel,
            isCheckEnabled = mealLogViewModel.selectedMealIdent != null,
            isChecked = isThisInBasket,
            onAddClick = FinderTabAddToCartAction(onAddToCart, item),
            onRemoveClick = FinderTabRemoveFromCartAction(onRemoveFromCart, item),
            onRowClick = FinderTabMealTemplateRowClickAction(
                mealLogViewModel,
                item,
                onRowClick,
                isThisInBasket
            )
        )
    }
}
