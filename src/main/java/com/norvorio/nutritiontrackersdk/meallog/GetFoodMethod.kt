/*
 * Exposes SearchRepository.searchFood as a suspending function value that takes a food id and
 * returns the repository's flow unchanged.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.Response
import com.norvorio.nutritiontrackersdk.data.repository.SearchRepository
import kotlinx.coroutines.flow.Flow

private class GetFoodMethod(
    private val receiver: SearchRepository
): suspend (Long) -> Flow<Response<FinderResult.Food>> {
    override suspend fun invoke(id: Long) = receiver.searchFood(id)
}
