/*
 * Handles each response from saving the recipe copy and forwards it to the view model's response
 * processing, labelled with the save method's name. Failures use the same copy failure handler as
 * the fetch step. The success handler receives the scope, the original recipe and the view model.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.Response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CopyRecipeSaveCollector(
    private val viewModel: RecipeViewModel,
    private val saveMethod: CopyRecipeSaveMethod,
    private val scope: CoroutineScope,
    private val originalRecipe: FinderResult.Recipe,
) : FlowCollector<Response<FinderResult.Recipe>> {

    override suspend fun emit(value: Response<FinderResult.Recipe>) {
        viewModel.processResponse(
            response = value,
            methodName = saveMethod.name,
            onFailure = viewModel.recipeCopyFailureHandler(),
            onSuccess = CopyRecipeLaunchLambda(
                scope = scope,
                originalRecipe = originalRecipe,
                model = viewModel,
            ),
        )
    }
}
