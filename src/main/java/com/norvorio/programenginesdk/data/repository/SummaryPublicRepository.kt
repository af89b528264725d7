/*
 * Turns the summary service's PlanResponse into a StatsModel stream for the UI, running both the
 * service call and the mapping on Dispatchers.IO.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.model.local.StatsModel
import com.norvorio.programenginesdk.data.model.remote.PlanResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The plan summary as [StatsModel]: Loading(true), then Success or Failure, then Loading(false).
 */
class SummaryPublicRepository @Inject constructor(
    private val service: SummaryService,
    private val mapper: Mapper<PlanResponse, StatsModel>,
) {
    fun getSummary(): Flow<Response<StatsModel>> = flow {
        emit(Response.Loading(true))
        // The catch also turns an exception thrown by any SummaryService implementation into
        // Failure, so the flow goes on to emit Loading(false).
        val response = try {
            service.getSummary()
        } catch (e: Exception) {
            Response.Failure(e)
        }
        // A Loading from the service carries no data, so nothing is emitted for it here; the
        // closing Loading(false) still follows.
        when (response) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> Unit
            is Response.Success -> emit(Response.Success(mapper.map(response.data)))
        }
        // Emitted after Success and Failure alike, so a collector can clear its progress state
        // whichever way the call ended.
        emit(Response.Loading(false))
    }.flowOn(Dispatchers.IO)
}
