package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow

/**
 * A recipe row shows as checked when its id is among the recipe ids of the meal in basketItems.
 */
@Suppress("ktlint:standard:function-naming")
internal class RecipeRowContent(
    private val item: FinderResult,
    private val mealLogViewModel: MealLogViewModel,
    private val basketItems: State<FinderResult.Meal?>,
    private val onAddToCart: ((FinderResult) -> Unit)?,
    private val onRemoveFromCart: ((FinderResult) -> Unit)?,
    private val onRowClick: ((String, Boolean) -> Unit)?,
) : @Composable () -> Unit {
    /**
     * A null basket or a null recipe list gives an empty id list, so every row shows unchecked.
     * Reading basketItems.value here recomposes the row when the basket changes.
     */
    @Composable
    override fun invoke() {
        // Get the recipeIds of the meal in the basket
        val recipeIds =
            basketItems.value?.recipeList?.map { it.recipeId } ?: emptyList()

        // Check if the specific recipe is in the meal's recipeIds list
        val isRadioButtonChecked = (item as FinderResult.Recipe).id in recipeIds


        // Check toggling is enabled only while a meal ident is selected in mealLogViewModel.
        ItemRow(
            title = (item as FinderResult.Recipe).name,
            subTitle = item.nutrientServingLabel,
            imgUrl = item.imgUrl,
            isCheckEnabled = mealLogViewModel.selectedMealIdent != null,
            isChecked = isRadioButtonChecked, // Set to true if the recipeId is in the meal's recipeIds
            onAddClick = RecipeAddClick(onAddToCart, item),
            onRemoveClick = RecipeRemoveClick(onRemoveFromCart, item),
            onRowClick = RecipeRowClick(mealLogViewModel, item, onRowClick, isRadioButtonChecked),
        )
    }
}
