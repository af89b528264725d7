/*
 * Row click for a food item: marks its id as the selected food, then notifies the optional row
 * callback.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel

@Suppress("ktlint:standard:function-naming")
internal class FoodRowClick(
    private val mealLogViewModel: MealLogViewModel,
    private val item: FinderResult,
    private val onRowClick: ((String, Boolean) -> Unit)?,
    private val isChecked: Boolean,
) : () -> Unit {
    override fun invoke() {
        // The item must be a Food, or this cast throws before the callback runs.
        mealLogViewModel.setSelectedFoodId((item as FinderResult.Food).id)
        // Passes the "food" tag and the checked state fixed when this handler was built, not a
        // live value.
        onRowClick?.invoke("food", isChecked)
    }
}
