/*
 * Declares the suspend contract for daily log calls: reading one member's log for a date, entering
 * a log, updating macros, and creating or updating a custom macro goal.
 */
package com.dordarix.data.service

import com.dordarix.data.model.remote.CustomMacroGoalResponse
import com.dordarix.data.model.remote.CustomMacrosCreateRequest
import com.dordarix.data.model.remote.CustomMacrosUpdateRequest
import com.dordarix.data.model.remote.DailyLogInfoResponse
import com.dordarix.data.model.remote.EnterLogRequest
import com.dordarix.data.model.remote.EnterLogResponse
import com.dordarix.data.model.remote.UpdateMacrosRequest

interface DailyLogService {
    suspend fun getDailyLogInfo(
        memberId: String,
        date: String
    ): DailyLogInfoResponse

    suspend fun enterDailyLog(
        data: EnterLogRequest
    ): EnterLogResponse

    /**
     * Returns the same EnterLogResponse type as enterDailyLog, so callers can read both results
     * the same way.
     */
    suspend fun updateMacros(
        data: UpdateMacrosRequest
    ): EnterLogResponse

    suspend fun createCustomMacroGoal(
        data: CustomMacrosCreateRequest
    ): CustomMacroGoalResponse

    suspend fun updateCustomMacroGoal(
        data: CustomMacrosUpdateRequest
    ): CustomMacroGoalResponse
}
