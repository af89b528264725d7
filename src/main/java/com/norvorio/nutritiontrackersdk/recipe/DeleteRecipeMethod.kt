/*
 * Wraps the repository's recipe delete by id as a callable object whose name labels its responses.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository

internal class DeleteRecipeMethod(private val repository: RecipeRepository) {

    val name = "deleteRecipe"

    suspend operator fun invoke(
        recipeId: Long,
    ) = repository.deleteRecipe(recipeId)
}
