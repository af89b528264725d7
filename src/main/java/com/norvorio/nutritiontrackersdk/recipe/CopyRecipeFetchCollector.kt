/*
 * Receives each response from the recipe fetch flow and hands it to the view model's shared
 * response processing, labelled with the fetch method's name. It also passes the view model's copy
 * failure handler and a success handler that starts the copy.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.Response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CopyRecipeFetchCollector(
    private val viewModel: RecipeViewModel,
    private val method: CopyRecipeFetchMethod,
    private val scope: CoroutineScope,
    private val recipeNameList: List<String>,
) : FlowCollector<Response<FinderResult.Recipe>> {

    /**
     * A new CopyRecipeLaunchHandler is built for every emitted value. It carries the scope and the
     * existing recipe names into the copy step.
     */
    override suspend fun emit(value: Response<FinderResult.Recipe>) {
        viewModel.processResponse(
            response = value,
            methodName = method.name,
            onFailure = viewModel.recipeCopyFailureHandler(),
            onSuccess = CopyRecipeLaunchHandler(
                scope = scope,
                recipeNameList = recipeNameList,
                viewModel = viewModel,
            ),
        )
    }
}
