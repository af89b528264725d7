/*
 * Sends daily-log and macro-goal requests to a remote API as one POST per method over the injected
 * Ktor client. Each reply is decoded into the method's declared return type. No state is kept
 * beyond apiClient, and the calls need no particular order.
 */
package com.dordarix.data.service

import com.dordarix.data.di.HttpClientNetwork
import com.dordarix.data.model.remote.CustomMacroGoalResponse
import com.dordarix.data.model.remote.CustomMacrosCreateRequest
import com.dordarix.data.model.remote.CustomMacrosUpdateRequest
import com.dordarix.data.model.remote.DailyLogInfoRequest
import com.dordarix.data.model.remote.DailyLogInfoResponse
import com.dordarix.data.model.remote.EnterLogRequest
import com.dordarix.data.model.remote.EnterLogResponse
import com.dordarix.data.model.remote.UpdateMacrosRequest

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import javax.inject.Inject

class DefaultDailyLogService @Inject constructor(
    @HttpClientNetwork var apiClient: HttpClient
) : DailyLogService {

    override suspend fun getDailyLogInfo(memberId: String, date: String): DailyLogInfoResponse {
        // body() takes its target type from the return type, so the reply is decoded as
        // DailyLogInfoResponse.
        return apiClient.post("api/v1/member/fetchDailyLog") {
            // parseInt throws NumberFormatException for a non-numeric memberId such as "12a",
            // inside the builder and so before any request is sent.
            val body = DailyLogInfoRequest(memberId = Integer.parseInt(memberId), dateCreated = date)
            setBody(body)
        }.body()
    }

    override suspend fun enterDailyLog(data: EnterLogRequest): EnterLogResponse {
        val body = data
        return apiClient.post("api/v1/member/saveDailyLog") {
            setBody(body)
        }.body()
    }

    /**
     * Uses the same reply type as enterDailyLog.
     */
    override suspend fun updateMacros(data: UpdateMacrosRequest): EnterLogResponse {
        val body = data
        return apiClient.post("api/v1/member/update/dailyLogMacro") {
            setBody(body)
        }.body()
    }

    override suspend fun createCustomMacroGoal(data: CustomMacrosCreateRequest): CustomMacroGoalResponse {
        val body = data
        return apiClient.post("api/v1/member/save-macro-goals") {
            setBody(body)
        }.body()
    }

    /**
     * Differs from createCustomMacroGoal only in its endpoint and request type; both decode to
     * CustomMacroGoalResponse.
     */
    override suspend fun updateCustomMacroGoal(data: CustomMacrosUpdateRequest): CustomMacroGoalResponse {
        val body = data
        return apiClient.post("api/v1/member/update-macro-goals") {
            setBody(body)
        }.body()
    }
}
