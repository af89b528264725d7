/*
 * Fetches the edit plan through a remote data source and maps it into a list of EditPlan. Progress
 * goes to two places: the cold flow returned to each caller and one shared state flow for
 * observers. Each collection of getEditPlan starts a new request.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.model.local.EditPlan
import com.norvorio.programenginesdk.data.model.remote.EditPlanResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

@Singleton
class EditPlanRepository @Inject constructor(
    private val remoteDataSource: EditPlanRemoteDataSource,
    private val mapper: Mapper<EditPlanResponse, List<EditPlan>>
) {

    /**
     * Null until the first collection of getEditPlan. After that it holds the latest Loading,
     * Failure or mapped Success value.
     */
    private val editPlanStateFlow = MutableStateFlow<Response<List<EditPlan>>?>(null)
    fun getEditPlanStateFlow(): Flow<Response<List<EditPlan>>?> {
        return editPlanStateFlow
    }

    suspend fun getEditPlan(refresh: Boolean = false) = flow {
        emit(Response.Loading(true))
        editPlanStateFlow.emit(Response.Loading(true))
        when (val response = remoteDataSource.getEditPlan(refresh)) {
            is Response.Failure -> {
                editPlanStateFlow.emit(Response.Failure(response.e))
                emit(Response.Failure(response.e))
            }

            is Response.Success -> {
                // The mapped list goes only to the state flow. The caller's flow gets
                // Success(true) as a completion signal.
                editPlanStateFlow.emit(Response.Success(mapper.map(response.data)))
                emit(Response.Success(true))
            }

            else -> {}
        }
        emit(Response.Loading(false))
        editPlanStateFlow.emit(Response.Loading(false))
    }

    /**
     * Runs the same sequence with refresh set, so the parameter is added to the request.
     */
    suspend fun preferenceDidChange() = getEditPlan(refresh = true)
}
