/*
 * Declares the contract for loading the edit plan, with the result or error wrapped in a Response.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.EditPlanResponse

interface EditPlanService {
    suspend fun getEditPlan(
        refresh: Boolean = false,
    ): Response<EditPlanResponse>
}
