/*
 * Wraps the repository's recipe lookup as a callable object, whose name labels the fetch
 * responses.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository

internal class CopyRecipeFetchMethod(private val repository: RecipeRepository) {

    val name = "getRecipe"

    suspend operator fun invoke(
        recipeId: Long,
        forceRefresh: Boolean,
    ) = repository.getRecipe(recipeId, forceRefresh)
}
