/*
 * Exposes two goal service calls as one-value cold Flows that run on the injected dispatcher.
 * Goals pass through the mapper into GoalInfo, and a confirmation becomes a Boolean.
 */
package com.dordarix.data.repository

import com.dordarix.data.mapper.Mapper
import com.dordarix.data.model.local.GoalInfo
import com.dordarix.data.model.remote.GoalInfoResponse
import com.dordarix.data.model.remote.GoalUpdateRequest
import com.dordarix.data.service.GoalService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GoalRepository @Inject constructor(
    private val service: GoalService,
    private val mapper: Mapper<GoalInfoResponse, GoalInfo>,
    private val dispatcher: CoroutineDispatcher,
) {

    //목표들 가져오기
    suspend fun getGoals(memberId: String): Flow<GoalInfo> {
        return flow {
            val response = service.getGoals(memberId = memberId)
            emit(mapper.map(response))
        }.flowOn(dispatcher)
    }

    //목표 확정 시키기
    suspend fun confirmGoal(data: GoalUpdateRequest): Flow<Boolean> {
        return flow {
            val response = service.confirmGoal(data = data)
            // True only when status equals "success" exactly; any other value gives false, so
            // callers cannot tell kinds of failure apart.
            emit(response.status == "success")
        }.flowOn(dispatcher)
    }
}
