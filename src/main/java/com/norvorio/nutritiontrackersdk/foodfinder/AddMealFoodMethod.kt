/*
 * Wraps BasketRepository.addMealFood as a suspend function value that takes an AddMealFoodRequest
 * and returns a Flow of Unit responses.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealFoodRequest
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

internal class AddMealFoodMethod(
    private val repository: BasketRepository
) : suspend (AddMealFoodRequest) -> Flow<Response<Unit>> {

    /**
     * Does no checking of its own and passes the request to the repository unchanged, just as
     * AddFoodsMethod does.
     */
    override suspend fun invoke(request: AddMealFoodRequest): Flow<Response<Unit>> {
        return repository.addMealFood(request)
    }

}
