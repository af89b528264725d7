/*
 * Serves as the onSuccess callback after blacklisting: it calls forceSearch on the view model
 * instead of loadBasketItems and ignores the success value.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.Response

/**
 * Success handler for blacklist.
 */
internal class BlacklistSuccessHandler(
    private val viewModel: FoodFinderViewModel
) : (Response.Success<Unit>) -> Unit {

    override fun invoke(it: Response.Success<Unit>) {
        viewModel.forceSearch()
    }

}
