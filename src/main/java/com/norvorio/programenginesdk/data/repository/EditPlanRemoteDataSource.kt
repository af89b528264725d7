/*
 * Calls EditPlanService on Dispatchers.IO and passes its Response through unchanged. Any Exception
 * thrown by the call becomes Response.Failure, so callers get a Response instead of an exception.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.EditPlanResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditPlanRemoteDataSource @Inject constructor(
    private val service: EditPlanService
) {
    suspend fun getEditPlan(
        refresh: Boolean = false
    ): Response<EditPlanResponse> = withContext(Dispatchers.IO) {
        try {
            service.getEditPlan(refresh = refresh)
        } catch(e: Exception) {
            Response.Failure(e = e)
        }
    }
}
