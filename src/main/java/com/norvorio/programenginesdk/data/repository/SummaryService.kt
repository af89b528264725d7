package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.PlanResponse

/**
 * The member's plan with its summary (completion percentage and per-pillar task counts).
 */
interface SummaryService {
    suspend fun getSummary(): Response<PlanResponse>
}
