/*
 * Routes each Response from a food-removal flow into FoodFinderViewModel.processResponse, labelled
 * with the referenced function's name.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KFunction

@Suppress("UNCHECKED_CAST")
internal class RemoveFoodsCollector<T>(
    private val viewModel: FoodFinderViewModel,
    private val method: KFunction<Flow<Response<Unit>>>,
) : FlowCollector<Response<Unit>> {

    /**
     * No onSuccess is passed, so processResponse uses its own default for that parameter and no
     * basket reload is chained here.
     */
    override suspend fun emit(value: Response<Unit>) {
        viewModel.processResponse(
            response = value,
            methodName = method.name,
        )
    }
}
