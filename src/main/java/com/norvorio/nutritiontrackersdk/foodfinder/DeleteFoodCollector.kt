/*
 * Passes each emission of a delete-food flow to the view model's processResponse, labelled with
 * the method name given at construction.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteFoodCollector<T>(
    private val viewModel: FoodFinderViewModel,
    private val methodName: String
) : FlowCollector<Response<Unit>> {

    /**
     * A new DeleteFoodSuccessHandler is created for each emission, and its only action is to
     * reload the basket items.
     */
    override suspend fun emit(value: Response<Unit>) {
        viewModel.processResponse(
            response = value,
            methodName = methodName,
            onSuccess = DeleteFoodSuccessHandler(viewModel)
        )
    }

}
