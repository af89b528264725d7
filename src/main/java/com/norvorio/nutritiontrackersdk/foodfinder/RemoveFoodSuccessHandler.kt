package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.Response

/**
 * Called only on Success: reloads basket items after removing a food item.
 */
internal class RemoveFoodSuccessHandler(
    private val viewModel: FoodFinderViewModel,
) : (Response.Success<Unit>) -> Unit {
    override fun invoke(p1: Response.Success<Unit>) {
        // After a removal the basket is reloaded in full rather than patched in place.
        viewModel.loadBasketItems()
    }
}
