/*
 * Success callback for meal-template deletion that ignores the Unit payload and calls
 * FoodFinderViewModel.forceSearch to refresh results.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.Response

/**
 * Called only on Success — for forceSearch.
 */
internal class DeleteMealTemplateSuccessHandler(
    private val viewModel: FoodFinderViewModel,
) : (Response.Success<Unit>) -> Unit {
    override fun invoke(p1: Response.Success<Unit>) {
        viewModel.forceSearch()
    }
}
