/*
 * Success callback for recipe deletion that drops the Unit payload and calls loadBasketItems, so
 * basket state is fetched again.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.Response

/**
 * Success handler for recipe deletion.
 */
internal class DeleteRecipeSuccessHandler(
    private val viewModel: FoodFinderViewModel
) : (Response.Success<Unit>) -> Unit {

    override fun invoke(it: Response.Success<Unit>) {
        viewModel.loadBasketItems()
    }

}
