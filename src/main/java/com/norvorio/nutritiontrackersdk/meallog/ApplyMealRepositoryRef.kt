/*
 * Exposes BasketRepository.saveMeal as a suspend (String, String, SaveMealRequest) function
 * object. Its KFunction members, such as name, delegate to repository::saveMeal, so the reported
 * name is saveMeal rather than the class name.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.SaveMealRequest
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow

// Reference to BasketRepository.saveMeal, callable and named like the repository method
internal class ApplyMealRepositoryRef(
    private val repository: BasketRepository
) : KFunction<Flow<Response<FinderResult.Meal>>> by repository::saveMeal,
    suspend (String, String, SaveMealRequest) -> Flow<Response<FinderResult.Meal>> {

    /**
     * Forwards the arguments in the same order to saveMeal and returns its flow without collecting
     * it.
     */
    override suspend fun invoke(
        first: String,
        second: String,
        request: SaveMealRequest
    ): Flow<Response<FinderResult.Meal>> =
        repository.saveMeal(first, second, request)
}
