package com.norvorio.nutritiontrackersdk.mealbasket

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.mealdetail.MealFoodRow
import com.norvorio.nutritiontrackersdk.mealdetail.MealRecipeRow
import com.norvorio.nutritiontrackersdk.uicomponents.DeleteDismissRow

/**
 * A basket row (food or recipe) that asks for its deletion when swiped away and opens on a tap.
 * The basket rebuilds its rows (new keys) to bring a cancelled row back.
 */
@Composable
internal fun ConsumedSwipeToDismiss(
    consumed: FinderResult.Consumed,
    onDelete: () -> Unit,
    onClick: () -> Unit,
) {
    DeleteDismissRow(resetCount = 0, onDelete = onDelete) {
        when (consumed) {
            is FinderResult.Meal.ConsumedFood -> MealFoodRow(consumed) { onClick() }
            is FinderResult.Meal.ConsumedRecipe -> MealRecipeRow(consumed) { onClick() }
        }
    }
}
