/*
 * Wraps a RecipeRepository so that deleting a meal recipe by id can be called as a function. It
 * returns the repository's response flow unchanged and leaves collecting it to the caller.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

/**
 * Reference for [com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository.deleteMealRecipe]
 */
internal class DeleteMealRecipeReference(
    private val repository: RecipeRepository,
) {

    suspend operator fun invoke(id: Long): Flow<Response<Unit>> {
        return repository.deleteMealRecipe(id)
    }
}
