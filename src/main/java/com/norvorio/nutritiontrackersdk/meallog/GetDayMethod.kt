/*
 * Exposes MealLogRepository.requestMealLog as a suspending function value keyed by a date string.
 * It makes the same repository call as LoadMethod and returns that flow unchanged.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.repository.MealLogRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

private class GetDayMethod(
    private val receiver: MealLogRepository
) : suspend (String) -> Flow<Response<MealLogData>> {
    /**
     * The date string is passed through unchanged, so it must already be in whatever form
     * requestMealLog expects.
     */
    override suspend operator fun invoke(date: String) = receiver.requestMealLog(date)
}
