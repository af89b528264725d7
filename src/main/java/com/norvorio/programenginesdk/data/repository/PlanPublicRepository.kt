package com.norvorio.programenginesdk.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Plan public repository. Reports whether the user already has a plan
 * schedule, judged by whether `weekTaskIds` is non-empty.
 *
 * Returns [Response.Success]`(true)` when a schedule already exists,
 * `Success(false)` when it doesn't, or [Response.Failure] on error.
 */
class PlanPublicRepository @Inject constructor(
    private val ds: PlanRemoteDataSource,
) {
    suspend fun hasPlanData(): Flow<Response<Boolean>> = flow {
        emit(Response.Loading(true))
        when (val r = ds.getSchedule()) {
            is Response.Failure -> emit(Response.Failure(r.e))
            is Response.Loading -> Unit
            is Response.Success -> {
                // Null and empty weekTaskIds both count as no schedule; Success(false) still means
                // the call succeeded.
                val exists = !r.data.weekTaskIds.orEmpty().isNullOrEmpty()
                emit(Response.Success(exists))
            }
        }
        // Sent after success and failure alike, so the loading state always clears.
        emit(Response.Loading(false))
    }
}
