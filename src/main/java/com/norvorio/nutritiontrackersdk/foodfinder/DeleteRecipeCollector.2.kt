/*
 * Passes each Response from a recipe-deletion flow to processResponse under a caller-supplied
 * name; on success DeleteRecipeSuccessHandler reloads basket items.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the method name as a plain String, so callers need no function reference to label
 * responses.
 */
internal class DeleteRecipeCollector<T>(
    private val viewModel: FoodFinderViewModel,
    private val methodName: String
) : FlowCollector<Response<Unit>> {

    override suspend fun emit(value: Response<Unit>) {
        viewModel.processResponse(
            response = value,
            methodName = methodName,
            onSuccess = DeleteRecipeSuccessHandler(viewModel)
        )
    }

}
