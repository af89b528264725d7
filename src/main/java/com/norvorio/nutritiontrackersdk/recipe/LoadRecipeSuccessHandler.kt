/*
 * Applies a loaded recipe to the view model's state. It sets the current recipe and publishes the
 * recipe's custom image as an image asset.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset
import com.norvorio.nutritiontrackersdk.data.repository.Response

internal class LoadRecipeSuccessHandler(
    private val viewModel: RecipeViewModel,
) : (Response.Success<FinderResult.Recipe>) -> Unit {

    override operator fun invoke(success: Response.Success<FinderResult.Recipe>) {
        val (recipe) = success
        viewModel._currentRecipe.value = recipe
        // The asset is set only when both id and url are non-null. If either is missing, the
        // previous asset value is left in place rather than cleared.
        if (recipe.customImageId != null && recipe.customImageUrl != null) {
            viewModel._recipeImageAsset.value = ImageAsset(
                id = recipe.customImageId,
                url = recipe.customImageUrl,
            )
        }
    }
}
