/*
 * Moves each remote food call onto the injected dispatcher and turns any thrown Exception into
 * Response.Failure, so callers get a Response value instead of an exception. All four methods
 * follow that shape, and when the call succeeds they return the service's own Response as-is.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.AddCustomFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FoodRemoteDataSource @Inject constructor(
    private val service: FoodService,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getFood(id: Long): Response<Food> {
        // The try/catch is an expression, so whichever branch finishes becomes the value
        // withContext hands back to the suspended caller.
        return withContext(dispatcher) {
            try {
                service.getFood(id = id)
            } catch (e: Exception) {
                // The Failure keeps the original exception for the caller to inspect.
                Response.Failure(e = e)
            }
        }
    }

    suspend fun addCustomFood(data: AddCustomFoodRequest): Response<Food> {
        return withContext(context = dispatcher) {
            try {
                service.addCustomFood(data = data)
            } catch (e: Exception) {
                Response.Failure(e = e)
            }
        }
    }

    suspend fun updateCustomFood(
        id: Long,
        data: AddCustomFoodRequest
    ): Response<Food> {
        return withContext(context = dispatcher) {
            try {
                service.updateCustomFood(id = id, data = data)
            } catch (e: Exception) {
                Response.Failure(e = e)
            }
        }
    }

    suspend fun deleteCustomFood(id: Long): Response<Food> {
        return withContext(context = dispatcher) {
            try {
                // A failed delete likewise comes back as Response.Failure rather than throwing.
                service.deleteCustomFood(id = id)
            } catch (e: Exception) {
                Response.Failure(e = e)
            }
        }
    }
}
