/*
 * Row click for a meal: stores the whole meal as the selected meal, then notifies the optional row
 * callback.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel

@Suppress("ktlint:standard:function-naming")
internal class MealRowClick(
    private val mealLogViewModel: MealLogViewModel,
    private val item: FinderResult,
    private val onRowClick: ((String, Boolean) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        mealLogViewModel.setSelectedMeal(item as FinderResult.Meal)
        // Meal rows always report the "meal" tag with an unchecked state.
        onRowClick?.invoke("meal", false)
    }
}
