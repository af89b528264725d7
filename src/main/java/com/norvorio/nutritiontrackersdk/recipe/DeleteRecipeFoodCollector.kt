/*
 * Passes each recipe-food delete response to the view model's response processing, labelled with
 * the method's name. Its success handler calls the view model's loadRecipe.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.repository.Response

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteRecipeFoodCollector(
    private val viewModel: RecipeViewModel,
    private val method: DeleteRecipeFoodMethod,
) : FlowCollector<Response<Unit>> {

    override suspend fun emit(value: Response<Unit>) {
        viewModel.processResponse(
            response = value,
            methodName = method.name,
            onSuccess = DeleteRecipeFoodSuccessHandler(viewModel),
        )
    }
}
