/*
 * Wraps each remote meal-log call in a cold Flow that emits Loading(true), then either a Failure
 * carrying the exception or a Success with the response mapped to MealLogData, and finally
 * Loading(false). Nothing runs until the flow is collected, and each collection calls the data
 * source again.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.model.remote.MealLogResponse
import com.norvorio.nutritiontrackersdk.data.model.remote.WaterUpdateRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MealLogRepository @Inject constructor(
    private val ds: MealLogRemoteDataSource,
    private val mapper: Mapper<MealLogResponse, MealLogData>
) {

    suspend fun requestMealLog(day: String): Flow<Response<MealLogData>> = flow {
        emit(Response.Loading(true))
        // A Response other than Failure or Success emits nothing between the two Loading values.
        when (val response = ds.requestMealLog(day)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Success -> emit(Response.Success(mapper.map(response.data)))
            else -> Unit
        }
        emit(Response.Loading(false))
    }

    suspend fun updateWater(day: String, data: WaterUpdateRequest): Flow<Response<MealLogData>> = flow {
        emit(Response.Loading(true))
        when (val response = ds.updateWater(day, data)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Success -> emit(Response.Success(mapper.map(response.data)))
            else -> Unit
        }
        emit(Response.Loading(false))
    }
}
