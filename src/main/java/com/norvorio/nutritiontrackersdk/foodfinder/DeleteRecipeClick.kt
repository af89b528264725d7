/*
 * Stores the clicked item on the view model as the recipe awaiting deletion, then shows the recipe
 * delete confirmation dialog.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.MutableState
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

@Suppress("ktlint:standard:function-naming")
internal class DeleteRecipeClick(
    private val viewModel: FoodFinderViewModel,
    private val item: FinderResult,
    private val showDeleteRecipeConfirmDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The item must be a Recipe, or this cast throws.
        viewModel.recipeToDelete = item as FinderResult.Recipe
        showDeleteRecipeConfirmDialog.value = true
    }
}
