/*
 * Forwards each recipe load response to the view model's response processing, with a success
 * handler that applies the loaded recipe.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.Response

import kotlin.reflect.KFunction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadRecipeCollector(
    private val viewModel: RecipeViewModel,
    private val method: KFunction<Flow<Response<FinderResult.Recipe>>>,
) : FlowCollector<Response<FinderResult.Recipe>> {

    override suspend fun emit(value: Response<FinderResult.Recipe>) {
        viewModel.processResponse(
            response = value,
            methodName = method.name,
            onSuccess = LoadRecipeSuccessHandler(viewModel),
        )
    }
}
