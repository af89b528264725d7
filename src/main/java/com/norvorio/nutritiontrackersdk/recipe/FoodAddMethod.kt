/*
 * Wraps the repository's add-food call so callers can run it like a function and report its name.
 * FoodCollector passes that name to processResponse.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.model.remote.AddRecipeFoodRequest
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

internal class FoodAddMethod(private val repository: RecipeRepository) {
    // Name of the wrapped repository function, reported along with its response
    val name: String = repository::addRecipeFood.name
    /**
     * Forwards the request unchanged and returns the repository's flow uncollected.
     */
    suspend operator fun invoke(request: AddRecipeFoodRequest): Flow<Response<Unit>> =
        repository.addRecipeFood(request)
}
