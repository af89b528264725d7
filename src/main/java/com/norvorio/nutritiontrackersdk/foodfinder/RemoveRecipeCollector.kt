/*
 * Feeds every response from a meal-recipe deletion into the view model's shared processResponse.
 * It pairs each response with the function's reflected name and with a success handler that
 * reloads the basket.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow

/**
 * [FlowCollector] for [com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository.deleteMealRecipe]
 */
internal class RemoveRecipeCollector<T>(
    private val viewModel: FoodFinderViewModel,
    private val method: KFunction<Flow<Response<Unit>>>,
) : FlowCollector<Response<Unit>> {

    override suspend fun emit(value: Response<Unit>) {
        // A new RemoveRecipeSuccessHandler is built for each emitted value. method.name is the
        // reflected name of whatever function reference was passed in.
        viewModel.processResponse(
            response = value,
            methodName = method.name,
            onSuccess = RemoveRecipeSuccessHandler(
                viewModel = viewModel,
            ),
        )
    }
}
