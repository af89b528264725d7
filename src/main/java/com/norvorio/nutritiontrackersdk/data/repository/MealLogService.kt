/*
 * Contract for fetching one day's meal log and for updating its water entry; both return a
 * Response wrapping MealLogResponse.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.MealLogResponse
import com.norvorio.nutritiontrackersdk.data.model.remote.WaterUpdateRequest

interface MealLogService {
    suspend fun requestMealLog(day: String): Response<MealLogResponse>
    suspend fun updateWater(day: String, data: WaterUpdateRequest): Response<MealLogResponse>
}
