/*
 * Loads today's tasks from the plan data source and exposes them as a flow of loading and result
 * states. The response's today field is mapped to a list of local Task objects.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.mapper.NullableInputListMapper
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TodayTasksRepository @Inject constructor(
    private val ds: PlanRemoteDataSource,
    private val taskMapper: NullableInputListMapper<TaskBasicResponse, Task>
) {

    /**
     * Collectors see Loading(true), then one Failure or Success, then Loading(false). Any Loading
     * result from the source is ignored. The today field is passed to taskMapper with no null
     * check here.
     */
    suspend fun getTodayTasks(): Flow<Response<List<Task>>> = flow {
        emit(Response.Loading(true))
        val response = ds.getTodayTasks()
        when (response) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(taskMapper.map(response.data.today)))
        }

        emit(Response.Loading(false))
    }
}
