/*
 * Exposes the repository's recipe lookup as a callable object, forwarding both arguments
 * unchanged.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository

internal class GetRecipeReference(private val repository: RecipeRepository) {

    suspend operator fun invoke(id: Long, shouldUpdate: Boolean) = repository.getRecipe(id, shouldUpdate)
}
