/*
 * Success callback for recipe deletion: it ignores the response and only asks the view model to
 * reload the basket items.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.Response

/**
 * onSuccess handler for [com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository.deleteMealRecipe]
 */
internal class RemoveRecipeSuccessHandler(
    private val viewModel: FoodFinderViewModel,
) : (Response.Success<Unit>) -> Unit {

    override fun invoke(it: Response.Success<Unit>) {
        viewModel.loadBasketItems()
    }
}
