/*
 * Marks a meal result for blacklisting on the view model, then shows the blacklist confirmation
 * dialog.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.MutableState
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

@Suppress("ktlint:standard:function-naming")
internal class MealBlacklistClick(
    private val viewModel: FoodFinderViewModel,
    private val item: FinderResult,
    private val showMealBlackListConfirmDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Stores the meal id paired with the runtime class's simple name; the cast throws for any
        // item that is not a Meal.
        viewModel.resultToBlackList = Pair((item as FinderResult.Meal).id, item.javaClass.simpleName)
        showMealBlackListConfirmDialog.value = true
    }
}
