/*
 * Exposes BasketRepository.deleteMealFood as a suspending function value that takes an id and
 * returns the repository's response flow unchanged.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

private class DeleteConsumedFoodMethod(private val receiver: BasketRepository): suspend (Long) -> Flow<Response<Unit>> {
    override suspend fun invoke(id: Long) = receiver.deleteMealFood(id)
}
