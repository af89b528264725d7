/*
 * Wraps each daily-log service call in a one-value cold Flow that runs the request on the injected
 * dispatcher. Each flow emits one of four results: a mapped DailyLogInfo, the raw
 * EnterLogResponse, a String from the goal mapper, or a success Boolean. Nothing is requested
 * until a collector subscribes, and exceptions from the service reach that collector.
 */
package com.dordarix.data.repository

import com.dordarix.data.mapper.Mapper
import com.dordarix.data.model.local.DailyLogInfo
import com.dordarix.data.model.remote.CustomMacroGoalResponse
import com.dordarix.data.model.remote.CustomMacrosCreateRequest
import com.dordarix.data.model.remote.CustomMacrosUpdateRequest
import com.dordarix.data.model.remote.DailyLogInfoResponse
import com.dordarix.data.model.remote.EnterLogRequest
import com.dordarix.data.model.remote.EnterLogResponse
import com.dordarix.data.model.remote.UpdateMacrosRequest
import com.dordarix.data.service.DailyLogService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DailyLogRepository @Inject constructor(
    private val service: DailyLogService,
    private val mapper: Mapper<DailyLogInfoResponse, DailyLogInfo>,
    private val customMacroGoalMapper: Mapper<CustomMacroGoalResponse, String>,
    private val dispatcher: CoroutineDispatcher,
) {

    //로그 데이터 가져오기
    suspend fun getDailyLogData(memberId: String, date: String): Flow<DailyLogInfo> {
        // Emits exactly one value; flowOn moves the request and mapping onto dispatcher while the
        // collector keeps its own context.
        return flow {
            val response = service.getDailyLogInfo(memberId = memberId, date = date)
            emit(mapper.map(response))
        }.flowOn(dispatcher)
    }

    //로그 입력하기
    suspend fun enterDailyLog(data: EnterLogRequest): Flow<EnterLogResponse> {
        return flow {
            val response = service.enterDailyLog(data = data)
            emit(response)
        }.flowOn(dispatcher)
    }

    //매크로 수정하기
    suspend fun updateMacros(data: UpdateMacrosRequest): Flow<Boolean> {
        return flow {
            val response = service.updateMacros(data)
            // Only an exact "success" status gives true; any other value, even in a different
            // case, gives false.
            emit(response.status == "success")
        }.flowOn(dispatcher)
    }

    //커스텀 매크로 목표 생성하기
    suspend fun createCustomMacroGoal(data: CustomMacrosCreateRequest): Flow<String> {
        return flow {
            val response = service.createCustomMacroGoal(data = data)
            // The created goal comes back as a single String from customMacroGoalMapper instead of
            // the full response.
            emit(customMacroGoalMapper.map(response))
        }.flowOn(dispatcher)
    }

    //커스텀 매크로 목표 수정하기
    suspend fun updateCustomMacroGoal(data: CustomMacrosUpdateRequest): Flow<Boolean> {
        return flow {
            val response = service.updateCustomMacroGoal(data = data)
            // True needs message or success to be set and error to be absent: message "ok" with
            // success and error null gives true, message "ok" with any error gives false, and all
            // three null gives false.
            emit(
                if ((response.message != null || response.success != null) && response.error == null)
                    true
                else
                    false
            )
        }.flowOn(dispatcher)
    }
}
