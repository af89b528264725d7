/*
 * Wraps BasketRepository.deleteMealFood as a suspend function value that takes the meal-food id as
 * a Long.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

internal class DeleteMealFoodMethod(
    private val repository: BasketRepository
) : suspend (Long) -> Flow<Response<Unit>> {

    /**
     * Passes the id through to the repository unchanged and returns the repository's flow as it
     * is.
     */
    override suspend fun invoke(mealFoodId: Long): Flow<Response<Unit>> {
        return repository.deleteMealFood(mealFoodId)
    }

}
