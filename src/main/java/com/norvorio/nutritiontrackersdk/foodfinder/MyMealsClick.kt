/*
 * Switches the view model to the MyMeals tab, then runs the optional host callback.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.TabType
import kotlin.Unit

private class MyMealsClick(
    private val viewModel: FoodFinderViewModel,
    private val onMyMealsClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        viewModel.tab = TabType.MyMeals
        // When the callback is null, the tab still changes.
        onMyMealsClick?.invoke()
    }
}
