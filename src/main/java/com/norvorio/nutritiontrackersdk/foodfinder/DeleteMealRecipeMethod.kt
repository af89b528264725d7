/*
 * Wraps RecipeRepository.deleteMealRecipe as a suspend function value that takes the meal-recipe
 * id as a Long.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

internal class DeleteMealRecipeMethod(
    private val repository: RecipeRepository
) : suspend (Long) -> Flow<Response<Unit>> {

    /**
     * Passes the id through to the repository unchanged and returns the repository's flow without
     * transforming it.
     */
    override suspend fun invoke(mealRecipeId: Long): Flow<Response<Unit>> {
        return repository.deleteMealRecipe(mealRecipeId)
    }

}
