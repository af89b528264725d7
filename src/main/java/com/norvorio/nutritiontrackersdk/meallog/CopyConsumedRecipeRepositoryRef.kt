/*
 * Makes RecipeRepository.addMealRecipe a single-argument suspend function object. Its KFunction
 * members, including name, delegate to the bound reference repository::addMealRecipe, so the name
 * reported to collectors is addMealRecipe.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRecipeRequest
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow

// Reference to RecipeRepository.addMealRecipe, callable and named like the repository method
internal class CopyConsumedRecipeRepositoryRef(
    private val repository: RecipeRepository
) : KFunction<Flow<Response<Unit>>> by repository::addMealRecipe,
    suspend (AddMealRecipeRequest) -> Flow<Response<Unit>> {

    /**
     * Passes the request straight to addMealRecipe and returns its flow uncollected.
     */
    override suspend fun invoke(request: AddMealRecipeRequest): Flow<Response<Unit>> =
        repository.addMealRecipe(request)
}
