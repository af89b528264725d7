/*
 * Exposes MealLogRepository.requestMealLog as a suspending function value keyed by a date string,
 * returning that flow unchanged.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.repository.MealLogRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

private class LoadMethod(
    private val receiver: MealLogRepository
) : suspend (String) -> Flow<Response<MealLogData>> {
    override suspend fun invoke(date: String) = receiver.requestMealLog(date)
}
