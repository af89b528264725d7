/*
 * Prepares deletion of a custom food: the food is stored on the view model before the
 * confirm-dialog flag is raised.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.MutableState

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

internal class FinderTabDeleteCustomFoodAction(
    private val viewModel: FoodFinderViewModel,
    private val item: FinderResult,
    private val showDeleteCustomFoodConfirmDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke()  {
        // Throws ClassCastException for any result that is not a FinderResult.Food.
        viewModel.customFoodToDelete = item as FinderResult.Food
        showDeleteCustomFoodConfirmDialog.value = true
    }
}
