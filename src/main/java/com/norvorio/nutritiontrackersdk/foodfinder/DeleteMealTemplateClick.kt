/*
 * Stores the clicked item on the view model as the meal template awaiting deletion, then shows the
 * confirmation dialog.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.MutableState
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

@Suppress("ktlint:standard:function-naming")
internal class DeleteMealTemplateClick(
    private val viewModel: FoodFinderViewModel,
    private val item: FinderResult,
    private val showDeleteMealTemplateConfirmDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The item must be a MealTemplate, or this cast throws.
        viewModel.mealTemplateToDelete = item as FinderResult.MealTemplate
        showDeleteMealTemplateConfirmDialog.value = true
    }
}
