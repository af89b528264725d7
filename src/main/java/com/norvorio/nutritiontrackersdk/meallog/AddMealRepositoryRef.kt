/*
 * Wraps BasketRepository.addMeal as a suspend function object. Its KFunction members, such as
 * name, come from the bound reference repository::addMeal, so collectors can label responses with
 * that name.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRequest
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow

// Reference to BasketRepository.addMeal, callable and named like the repository method
internal class AddMealRepositoryRef(
    private val repository: BasketRepository
) : KFunction<Flow<Response<Unit>>> by repository::addMeal,
    suspend (String, String, AddMealRequest) -> Flow<Response<Unit>> {

    /**
     * Passes the three arguments unchanged to addMeal and returns its flow.
     */
    override suspend fun invoke(first: String, second: String, request: AddMealRequest): Flow<Response<Unit>> =
        repository.addMeal(first, second, request)
}
