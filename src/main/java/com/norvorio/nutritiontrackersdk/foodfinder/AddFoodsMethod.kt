/*
 * Wraps BasketRepository.addMealFood as a suspend function value, so a caller invokes this object
 * with an AddMealFoodRequest and receives a Flow of Unit responses.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealFoodRequest
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

internal class AddFoodsMethod(
    private val repository: BasketRepository
) : suspend (AddMealFoodRequest) -> Flow<Response<Unit>> {

    /**
     * Delegates directly and returns the repository's flow unchanged. AddMealFoodMethod makes the
     * same repository call.
     */
    override suspend fun invoke(request: AddMealFoodRequest): Flow<Response<Unit>> {
        return repository.addMealFood(request)
    }

}
