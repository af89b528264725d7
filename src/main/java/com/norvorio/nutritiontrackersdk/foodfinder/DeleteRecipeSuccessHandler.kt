/*
 * Serves as the onSuccess callback after a recipe is deleted: it calls forceSearch, whereas the
 * food-deletion handler reloads the basket items instead.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.Response

/**
 * Called only on Success — for forceSearch.
 */
internal class DeleteRecipeSuccessHandler(
    private val viewModel: FoodFinderViewModel,
) : (Response.Success<Unit>) -> Unit {
    override fun invoke(p1: Response.Success<Unit>) {
        viewModel.forceSearch()
    }
}
