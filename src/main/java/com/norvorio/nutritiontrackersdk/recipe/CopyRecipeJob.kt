/*
 * Builds and saves a copy of a fetched recipe. The new name comes from nameCopiedRecipe, given the
 * original name with a "Copy of " prefix and the existing names. Notes, servings and the custom
 * image id are copied into an add request. The save flow is then collected by a collector that
 * processes each response and holds the original recipe.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.AddRecipeRequest
import com.norvorio.nutritiontrackersdk.util.nameCopiedRecipe

import kotlinx.coroutines.CoroutineScope

internal class CopyRecipeJob(
    private val originalRecipe: FinderResult.Recipe,
    private val recipeNameList: List<String>,
    private val viewModel: RecipeViewModel,
) {

    suspend fun execute(scope: CoroutineScope) {
        val nameCopiedResponse = nameCopiedRecipe(
            "Copy of ${originalRecipe.name}",
            recipeNameList,
        )

        val addRecipeRequest = AddRecipeRequest(
            name = nameCopiedResponse,
            notes = originalRecipe.notes,
            servings = originalRecipe.servings,
            imageId = originalRecipe.customImageId,
        )

        // The same saveMethod instance goes to the collector, so save responses are labelled with
        // its name.
        val saveMethod = CopyRecipeSaveMethod(viewModel.recipeRepository)
        saveMethod(addRecipeRequest)

            .collect(
                CopyRecipeSaveCollector(
                    viewModel = viewModel,
                    saveMethod = saveMethod,
                    scope = scope,
                    originalRecipe = originalRecipe,
                ),
            )
    }
}
