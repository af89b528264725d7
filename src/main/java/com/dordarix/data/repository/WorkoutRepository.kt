/*
 * Turns each workout write call on WorkoutService into a cold flow that emits one Boolean. The
 * request runs only when the returned flow is collected, and flowOn moves that work onto the
 * injected dispatcher while the collector keeps its own context.
 */
package com.dordarix.data.repository

import com.dordarix.data.model.remote.WorkoutCreateRequest
import com.dordarix.data.model.remote.WorkoutDeleteRequest
import com.dordarix.data.model.remote.WorkoutUpdateRequest
import com.dordarix.data.service.WorkoutService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WorkoutRepository @Inject constructor(
    private val service: WorkoutService,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun createWorkout(data: WorkoutCreateRequest): Flow<Boolean> = flow {
        val res = service.createWorkout(data)
        // Exact string match, so any other status gives false, while an exception thrown by the
        // service reaches the collector instead.
        emit(res.status == "success")
    }
        .flowOn(dispatcher)

    suspend fun updateWorkout(data: WorkoutUpdateRequest): Flow<Boolean> = flow {
        val res = service.updateWorkout(data)
        emit(res.status == "success")
    }
        .flowOn(dispatcher)

    suspend fun deleteWorkout(data: WorkoutDeleteRequest): Flow<Boolean> = flow {
        val res = service.deleteWorkout(data)
        emit(res.status == "success")
    }
        .flowOn(dispatcher)
}
