/*
 * Prepares a food for blacklisting: the click stores the pair on the view model first, then raises
 * the confirm-dialog flag.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.MutableState

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

internal class FinderTabBlackListAction(
    private val viewModel: FoodFinderViewModel,
    private val item: FinderResult,
    private val showFoodBlackListConfirmDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke()  {
        // The cast throws ClassCastException unless the item is a FinderResult.Food. The second
        // value is the simple name of the runtime class.
        viewModel.resultToBlackList = (item as FinderResult.Food).id to item::class.java.simpleName
        showFoodBlackListConfirmDialog.value = true
    }
}
