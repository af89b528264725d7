/*
 * Makes BasketRepository.addMealFood a single-argument suspend function object. Its KFunction
 * members, including name, delegate to the bound reference repository::addMealFood, so the name
 * reported to collectors is addMealFood.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealFoodRequest
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow

// Reference to BasketRepository.addMealFood, callable and named like the repository method
internal class CopyConsumedFoodRepositoryRef(
    private val repository: BasketRepository
) : KFunction<Flow<Response<Unit>>> by repository::addMealFood,
    suspend (AddMealFoodRequest) -> Flow<Response<Unit>> {

    /**
     * Passes the request straight to addMealFood and returns its flow uncollected.
     */
    override suspend fun invoke(request: AddMealFoodRequest): Flow<Response<Unit>> =
        repository.addMealFood(request)
}
