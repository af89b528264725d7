/*
 * Exposes BasketRepository.deleteMeal as a two-string suspending function value that returns the
 * repository's flow unchanged.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

private class DeleteMealMethod(
    private val receiver: BasketRepository
): suspend (String, String) -> Flow<Response<Unit>> {
    /**
     * The arguments go through in the same order, so p1 and p2 must match deleteMeal's own
     * parameter order.
     */
    override suspend fun invoke(p1: String, p2: String) =
        receiver.deleteMeal(p1, p2)
}
