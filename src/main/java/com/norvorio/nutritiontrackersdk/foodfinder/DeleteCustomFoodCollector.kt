/*
 * Routes each Response from a custom-food deletion flow into FoodFinderViewModel.processResponse,
 * labelled with the referenced function's name.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KFunction

@Suppress("UNCHECKED_CAST")
internal class DeleteCustomFoodCollector<T>(
    private val viewModel: FoodFinderViewModel,
    private val method: KFunction<Flow<Response<Unit>>>,
) : FlowCollector<Response<Unit>> {

    /**
     * A new DeleteCustomFoodSuccessHandler is built per emission; it accepts only
     * Response.Success, and on success it reruns the search through forceSearch.
     */
    override suspend fun emit(value: Response<Unit>) {
        viewModel.processResponse(
            response = value,
            methodName = method.name,
            onSuccess = DeleteCustomFoodSuccessHandler(viewModel),
        )
    }
}
