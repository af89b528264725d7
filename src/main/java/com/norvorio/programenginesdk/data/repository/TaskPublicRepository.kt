/*
 * Wraps the task remote data source for public callers. One call marks a task complete. The other
 * looks a task up by assignment and returns a flow of loading and result states, with the result
 * mapped to an Int.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.model.remote.TaskQueryResponse
import com.norvorio.programenginesdk.data.model.remote.TaskUpdateRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TaskPublicRepository @Inject constructor(
    private val ds: TaskRemoteDataSource,
    private val mapper: Mapper<TaskQueryResponse, Int>
) {

    /**
     * This always sends a request with the value true, so this method cannot mark a task
     * incomplete.
     */
    suspend fun markTaskComplete(id: Int) {
        ds.toggleTaskComplete(id, TaskUpdateRequest(true))
    }

    /**
     * The flow is cold, so the request runs only when the flow is collected. Collectors see
     * Loading(true), then at most one Failure or mapped Success, then Loading(false). A Loading
     * result from the source is dropped.
     */
    suspend fun getTaskByAssignmentId(id: Int): Flow<Response<Int?>> = flow {
        emit(Response.Loading(true))
        val response = ds.getTaskByAssignmentId(id)
        when (response) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(mapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }
}
