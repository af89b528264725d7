/*
 * Wraps the repository's add-recipe call as a callable object. Its name labels save responses when
 * CopyRecipeSaveCollector passes them on for processing.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.model.remote.AddRecipeRequest
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository

internal class CopyRecipeSaveMethod(private val repository: RecipeRepository) {

    val name = "addRecipe"

    suspend operator fun invoke(
        addRecipeRequest: AddRecipeRequest,
    ) = repository.addRecipe(addRecipeRequest)
}
