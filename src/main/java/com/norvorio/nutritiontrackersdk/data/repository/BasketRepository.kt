/*
 * Wraps each basket and meal call on BasketRemoteDataSource in a cold Flow that reports progress
 * and outcome as Response values. Every method follows the same sequence: emit Loading(true), call
 * the data source once, emit Success or Failure, then emit Loading(false). Reads and saves convert
 * the remote Meal to FinderResult.Meal through the injected mapper. Adds and deletes reduce
 * success to Unit.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Meal
import com.norvorio.nutritiontrackersdk.data.model.remote.SaveMealRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class BasketRepository @Inject constructor(
    private val ds: BasketRemoteDataSource,
    private val mealMapper: Mapper<Meal, FinderResult.Meal>
){
    /**
     * Nothing runs until the flow is collected, so each collection makes a fresh data source
     * request. On success a collector sees three values: Loading(true), Success with the mapped
     * meal, then Loading(false).
     */
    suspend fun getBasketItems(date: String, meal: String): Flow<Response<FinderResult.Meal>> {
        return flow {
            emit(Response.Loading(true))
            // A Loading result from the data source emits nothing, so the collector gets only the
            // two loading markers. Failure forwards the same error object unchanged.
            when (val response = ds.getBasketItems(date, meal)) {
                is Response.Loading -> Unit
                is Response.Success -> emit(Response.Success(mealMapper.map(response.data)))
                is Response.Failure -> emit(Response.Failure(response.e))
            }

            // This is reached only if the data source call returns normally; if it throws, the
            // exception goes to the collector and this closing marker is not emitted.
            emit(Response.Loading(false))
        }
    }

    /**
     * Any payload in a successful data source response is dropped; callers get only Success(Unit).
     */
    suspend fun addMealFood(data: AddMealFoodRequest): Flow<Response<Unit>> {
        return flow {
            emit(Response.Loading(true))
            when (val response = ds.addMealFood(data)) {
                is Response.Loading -> Unit
                is Response.Success -> emit(Response.Success(Unit))
                is Response.Failure -> emit(Response.Failure(response.e))
            }

            emit(Response.Loading(false))
        }
    }

    /**
     * The date and meal arguments go to the data source together with the request body.
     */
    suspend fun addMeal(date: String, meal: String, data: AddMealRequest): Flow<Response<Unit>> {
        return flow {
            emit(Response.Loading(true))
            when (val response = ds.addMeal(date, meal, data)) {
                is Response.Loading -> Unit
                is Response.Success -> emit(Response.Success(Unit))
                is Response.Failure -> emit(Response.Failure(response.e))
            }

            emit(Response.Loading(false))
        }
    }

    /**
     * Unlike addMeal, a successful save hands back the meal from the response after the mapper
     * converts it.
     */
    suspend fun saveMeal(date: String, meal: String, data: SaveMealRequest): Flow<Response<FinderResult.Meal>> {
        return flow {
            emit(Response.Loading(true))
            when (val response = ds.saveMeal(date, meal, data)) {
                is Response.Loading -> Unit
                is Response.Success -> emit(Response.Success(mealMapper.map(response.data)))
                is Response.Failure -> emit(Response.Failure(response.e))
            }

            emit(Response.Loading(false))
        }
    }

    /**
     * The meal ident is passed to the data source unchanged.
     */
    suspend fun getMeal(date: String, meal: String): Flow<Response<FinderResult.Meal>> {
        // The mapper runs only on Success, so a Failure never reaches it.
        return flow {
            emit(Response.Loading(true))
            when (val response = ds.getMeal(date, meal)) {
                is Response.Loading -> Unit
                is Response.Success -> emit(Response.Success(mealMapper.map(response.data)))
                is Response.Failure -> emit(Response.Failure(response.e))
            }

            emit(Response.Loading(false))
        }
    }

    /**
     * Success carries no data, so a caller that needs the updated meal must request it separately.
     */
    suspend fun deleteMeal(date: String, meal: String): Flow<Response<Unit>> {
        return flow {
            emit(Response.Loading(true))
            when (val response = ds.deleteMeal(date, meal)) {
                is Response.Loading -> Unit
                is Response.Success -> emit(Response.Success(Unit))
                is Response.Failure -> emit(Response.Failure(response.e))
            }

            emit(Response.Loading(false))
        }
    }

    /**
     * Foods are removed by their numeric id, with no date or meal argument.
     */
    suspend fun deleteMealFood(id: Long): Flow<Response<Unit>> {
        return flow {
            emit(Response.Loading(true))
            when (val response = ds.deleteMealFood(id)) {
                is Response.Loading -> Unit
                is Response.Success -> emit(Response.Success(Unit))
                is Response.Failure -> emit(Response.Failure(response.e))
            }

            emit(Response.Loading(false))
        }
    }
}
