/*
 * Exposes RecipeRepository.deleteMealRecipe as a suspending function value that takes an id and
 * returns the repository's response flow unchanged.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

private class DeleteConsumedRecipeMethod(private val receiver: RecipeRepository):
    suspend (Long) -> Flow<Response<Unit>> {
        override suspend fun invoke(id: Long) = receiver.deleteMealRecipe(id)
}
