/*
 * Runs MealLogService calls on an injected dispatcher and turns any Exception they throw into
 * Response.Failure, so neither method throws one.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.MealLogResponse
import com.norvorio.nutritiontrackersdk.data.model.remote.WaterUpdateRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MealLogRemoteDataSource @Inject constructor(
    private val service: MealLogService,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * withContext runs the call on the dispatcher and resumes the caller in its own context with
     * the result.
     */
    suspend fun requestMealLog(day: String): Response<MealLogResponse> =
        withContext(dispatcher) {
            try {
                // The service already returns a Response, so its Success or Failure passes through
                // unchanged.
                service.requestMealLog(day)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun updateWater(day: String, data: WaterUpdateRequest): Response<MealLogResponse> =
        withContext(dispatcher) {
            try {
                // Same dispatcher switch and exception wrapping as requestMealLog, applied to the
                // water update for the given day.
                service.updateWater(day, data)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }
}
