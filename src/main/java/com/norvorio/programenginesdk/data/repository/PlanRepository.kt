/*
 * Wraps the remote data source calls in cold flows, so nothing runs until a collector subscribes.
 * Each query makes one source call, runs a successful body through the injected mapper and passes
 * a failure on with its original exception. Exceptions are already caught by the source, so a
 * failure arrives as a value, not a throw.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.model.remote.PlanResponse
import com.norvorio.programenginesdk.data.repository.Response.Failure
import com.norvorio.programenginesdk.data.repository.Response.Loading
import com.norvorio.programenginesdk.data.repository.Response.Success
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Plan repository. Each query emits `Loading(true)`, then either the
 * mapped result or the failure, then `Loading(false)`.
 */
class PlanRepository @Inject constructor(
    private val ds: PlanRemoteDataSource,
    private val planMapper: Mapper<PlanResponse, PlanResponse>,
) {
    suspend fun getMe(): Flow<Response<PlanResponse>> = flow {
        emit(Loading(true))
        // A Loading answer from the source is dropped, so the collector then sees only
        // Loading(true) followed by Loading(false).
        when (val r = ds.getMe()) {
            is Failure -> emit(Failure(r.e))
            is Loading -> Unit
            is Success -> emit(Success(planMapper.map(r.data)))
        }
        // Runs after either branch, so the loading marker is cleared after a failure too.
        emit(Loading(false))
    }

    /**
     * Full schedule, optionally starting at [startDate].
     */
    suspend fun getSchedule(startDate: String? = null): Flow<Response<PlanResponse>> = flow {
        emit(Loading(true))
        // A null startDate is passed through unchanged.
        when (val r = ds.getSchedule(startDate)) {
            is Failure -> emit(Failure(r.e))
            is Loading -> Unit
            is Success -> emit(Success(planMapper.map(r.data)))
        }
        emit(Loading(false))
    }
}
