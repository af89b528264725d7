/*
 * Clears the search on click by passing an empty term to the view model.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import kotlin.Unit

private class ClearSearchClick(private val viewModel: FoodFinderViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.setSearchTerm("")
}
