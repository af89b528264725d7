/*
 * Row click for a recipe: stores it as the selected recipe on the meal log view model, then
 * notifies the optional row callback.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel

@Suppress("ktlint:standard:function-naming")
internal class RecipeRowClick(
    private val mealLogViewModel: MealLogViewModel,
    private val item: FinderResult,
    private val onRowClick: ((String, Boolean) -> Unit)?,
    private val isChecked: Boolean,
) : () -> Unit {
    override fun invoke() {
        // The item must be a Recipe, or this cast throws.
        mealLogViewModel.setSelectedRecipe(item as FinderResult.Recipe)
        onRowClick?.invoke("recipe", isChecked)
    }
}
