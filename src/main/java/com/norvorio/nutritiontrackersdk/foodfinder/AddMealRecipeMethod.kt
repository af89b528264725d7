/*
 * Wraps RecipeRepository.addMealRecipe as a suspend function value, so a recipe is added by
 * invoking this object with an AddMealRecipeRequest.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRecipeRequest
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

internal class AddMealRecipeMethod(
    private val repository: RecipeRepository
) : suspend (AddMealRecipeRequest) -> Flow<Response<Unit>> {

    /**
     * Returns the repository's flow without transforming any of its responses.
     */
    override suspend fun invoke(request: AddMealRecipeRequest): Flow<Response<Unit>> {
        return repository.addMealRecipe(request)
    }

}
