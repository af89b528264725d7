/*
 * Wraps each remote meal-template call in a cold flow that reports a loading bracket around a
 * single outcome. Every method emits Loading(true), calls the data source, emits at most one
 * Failure or Success, then emits Loading(false). Template results pass through the injected mapper
 * into the FinderResult form, while the food and delete calls turn success into Unit. Because the
 * flows are cold, the remote call runs only when a collector starts, and runs again on each new
 * collection.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealTemplateFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealTemplateRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The mapper is used by add, update and get; the other three methods never call it.
 */
class MealTemplateRepository @Inject constructor(
    private val ds: MealTemplateRemoteDataSource,
    private val mapper: Mapper<MealTemplate, FinderResult.MealTemplate>
) {
    suspend fun addMealTemplate(data: AddMealTemplateRequest): Flow<Response<FinderResult.MealTemplate>> = flow {
        emit(Response.Loading(true))
        // A Loading result from the data source emits nothing, so collectors then see only the two
        // loading states.
        when (val response = ds.addMealTemplate(data)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(mapper.map(response.data)))
        }
        // Emitted after the outcome, so a success yields Loading(true), Success, Loading(false),
        // and a failure yields the same order with Failure in the middle.
        emit(Response.Loading(false))
    }

    /**
     * Passes the id to the data source together with the same request type that add uses.
     */
    suspend fun updateMealTemplate(id: Long, data: AddMealTemplateRequest): Flow<Response<FinderResult.MealTemplate>> = flow {
        emit(Response.Loading(true))
        when (val response = ds.updateMealTemplate(id, data)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(mapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    /**
     * Whatever the data source returns on success is discarded and replaced with Unit.
     */
    suspend fun addMealTemplateFood(data: AddMealTemplateFoodRequest): Flow<Response<Unit>> = flow {
        emit(Response.Loading(true))
        when (val response = ds.addMealTemplateFood(data)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(Unit))
        }
        emit(Response.Loading(false))
    }

    suspend fun getMealTemplate(id: Long): Flow<Response<FinderResult.MealTemplate>> = flow {
        emit(Response.Loading(true))
        when (val response = ds.getMealTemplate(id)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(mapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    suspend fun deleteMealTemplate(id: Long): Flow<Response<Unit>> = flow {
        emit(Response.Loading(true))
        when (val response = ds.deleteMealTemplate(id)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(Unit))
        }
        emit(Response.Loading(false))
    }

    suspend fun deleteMealTemplateFood(id: Long): Flow<Response<Unit>> = flow {
        emit(Response.Loading(true))
        when (val response = ds.deleteMealTemplateFood(id)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(Unit))
        }
        emit(Response.Loading(false))
    }
}
