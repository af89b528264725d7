/*
 * Builds one request from the form fields and current image asset id, then adds the recipe when
 * recipeId is null or updates it otherwise, collecting the repository flow. Responses go through
 * processResponse; on success recipeId, the current recipe and image asset are refreshed before
 * the optional callback runs.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset
import com.norvorio.nutritiontrackersdk.data.model.remote.AddRecipeRequest

// Adds a new recipe when none is loaded yet, otherwise updates the current one.
internal suspend fun RecipeViewModel.saveRecipeWork(
    name: String,
    notes: String,
    servings: Int,
    onFinishSave: (() -> Unit)?) {
    val addRecipeRequest = AddRecipeRequest(
        name,
        notes,
        servings,
        recipeImageAsset.value?.id
    )
    // Copied to a local val so the null check smart-casts, since recipeId is mutable and
    // reassigned inside the callbacks.
    val currentRecipeId = recipeId
    if (currentRecipeId == null) {
        recipeRepository.addRecipe(addRecipeRequest).collect { response ->
            processResponse(
                response,
                recipeRepository::addRecipe.name
            ) { (recipe) ->
                recipeId = recipe.id
                _currentRecipe.value = recipe
                // The asset is replaced only when both id and URL come back; otherwise the
                // previous asset stays.
                if (recipe.customImageId != null && recipe.customImageUrl != null) {
                    _recipeImageAsset.value = ImageAsset(recipe.customImageId, recipe.customImageUrl)
                }
                onFinishSave?.invoke()
            }
        }
    } else {
        recipeRepository.updateRecipe(currentRecipeId, addRecipeRequest).collect { response ->
            processResponse(
                response,
                recipeRepository::updateRecipe.name
            ) { (recipe) ->
                recipeId = recipe.id
                _currentRecipe.value = recipe
                if (recipe.customImageId != null && recipe.customImageUrl != null) {
                    _recipeImageAsset.value =
                        ImageAsset(recipe.customImageId, recipe.customImageUrl)
                }
                onFinishSave?.invoke()
            }
        }
    }
}
