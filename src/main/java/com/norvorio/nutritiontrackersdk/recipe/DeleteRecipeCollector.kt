/*
 * Passes each recipe delete response to the view model's response processing under the delete
 * method's name. The success handler runs the optional finish callback. Unlike the copy steps, no
 * failure handler is given.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.repository.Response

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteRecipeCollector(
    private val viewModel: RecipeViewModel,
    private val method: DeleteRecipeMethod,
    private val onFinishDelete: (() -> Unit)?,
) : FlowCollector<Response<Unit>> {

    override suspend fun emit(value: Response<Unit>) {
        viewModel.processResponse(
            response = value,
            methodName = method.name,
            onSuccess = DeleteRecipeSuccessHandler(onFinishDelete),
        )
    }
}
