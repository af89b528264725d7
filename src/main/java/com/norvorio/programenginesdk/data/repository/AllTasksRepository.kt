/*
 * Turns the remote task fetch into a cold flow that is bracketed by loading signals. It emits
 * Loading(true), then either a Failure carrying the data source's exception or a Success holding
 * the response mapped to programs, and finally Loading(false).
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.model.local.Program
import com.norvorio.programenginesdk.data.model.remote.PlanResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllTasksRepository @Inject constructor(
    private val ds: PlanRemoteDataSource,
    private val planProgramsMapper: Mapper<PlanResponse, List<Program>>
) {
    suspend fun getAllTasks(): Flow<Response<List<Program>>> = flow {
        emit(Response.Loading(true))

        when (val response = ds.getAllTasks()) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(planProgramsMapper.map(response.data)))
        }

        emit(Response.Loading(false))
    }
}
