/*
 * Declares suspending fetches of the caller's plan data, each returning Response wrapping a
 * PlanResponse or its failure.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.PlanResponse

interface PlanService {

    suspend fun getSchedule(startDate: String?): Response<PlanResponse>

    suspend fun getAllTasks(): Response<PlanResponse>

    suspend fun getTodayTasks(): Response<PlanResponse>

    suspend fun getMe(): Response<PlanResponse>
}
