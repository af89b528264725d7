/*
 * Turns a successful recipe fetch into a copy job. The fetched recipe is destructured from the
 * success, and CopyRecipeJob runs in a coroutine launched in the given scope.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.Response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CopyRecipeLaunchHandler(
    private val scope: CoroutineScope,
    private val recipeNameList: List<String>,
    private val viewModel: RecipeViewModel,
) : (Response.Success<FinderResult.Recipe>) -> Unit {

    override operator fun invoke(success: Response.Success<FinderResult.Recipe>) {
        val (originalRecipe) = success
        // invoke does not suspend, so the suspending job runs in a launched coroutine. That
        // coroutine's own scope is passed to execute.
        scope.launch {
            CopyRecipeJob(
                originalRecipe = originalRecipe,
                recipeNameList = recipeNameList,
                viewModel = viewModel,
            ).execute(this)
        }
    }
}
