/*
 * Wraps each remote food call in a cold Flow that surrounds the result with loading signals:
 * Loading(true) first, then a Failure or a mapped Success, then Loading(false). Successful Food
 * payloads are converted to FinderResult.Food through the injected mapper, while delete reports
 * only Unit. Nothing runs until a returned flow is collected, and each new collection repeats the
 * remote call.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.AddCustomFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FoodRepository @Inject constructor(
    private val ds: FoodRemoteDataSource,
    private val mapper: Mapper<Food, FinderResult.Food>
) {
    /**
     * A Loading answer from the data source emits nothing, so the collector then sees only the two
     * loading flags.
     */
    suspend fun getFood(id: Long): Flow<Response<FinderResult.Food>> = flow {
        emit(Response.Loading(true))
        when (val response = ds.getFood(id)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(mapper.map(response.data)))
        }
        // Reached only when the remote call returns normally; an exception thrown by it ends the
        // flow without this closing flag.
        emit(Response.Loading(false))
    }

    suspend fun addCustomFood(data: AddCustomFoodRequest): Flow<Response<FinderResult.Food>> = flow {
        emit(Response.Loading(true))
        when (val response = ds.addCustomFood(data)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(mapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    suspend fun updateCustomFood(id: Long, data: AddCustomFoodRequest): Flow<Response<FinderResult.Food>> = flow {
        emit(Response.Loading(true))
        when (val response = ds.updateCustomFood(id, data)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(mapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    suspend fun deleteCustomFood(id: Long): Flow<Response<Unit>> = flow {
        emit(Response.Loading(true))
        when (val response = ds.deleteCustomFood(id)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(Unit))
        }
        emit(Response.Loading(false))
    }
}
