/*
 * Success callback for basket loading: copies the meal payload into the view model's basket
 * content and its applied flag.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.Response

/**
 * Called only on Success: populates basket content and isMealApplied.
 */
internal class LoadBasketItemsSuccessHandler(
    private val viewModel: FoodFinderViewModel,
) : (Response.Success<FinderResult.Meal>) -> Unit {
    override fun invoke(p1: Response.Success<FinderResult.Meal>) {
        // Destructuring takes the first component of the Success, its FinderResult.Meal payload.
        val (content) = p1
        viewModel._basketContent.value = content
        // The applied flag is set from the same content object, so both values come from one
        // successful response.
        viewModel._isMealApplied.value = content.isApplied
    }
}
