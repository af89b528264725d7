/*
 * On a successful meal save, sets the view model's _isDone state to true. Nothing in this class
 * ever sets it back to false.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.Response

/**
 * onSuccess handler for [com.norvorio.nutritiontrackersdk.data.repository.BasketRepository.saveMeal]
 */
internal class SaveMealSuccessHandler(
    private val viewModel: FoodFinderViewModel,
) : (Response.Success<FinderResult.Meal>) -> Unit {

    override fun invoke(it: Response.Success<FinderResult.Meal>) {
        viewModel._isDone.value = true
    }
}
