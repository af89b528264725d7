package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.PlanResponse
import com.norvorio.programenginesdk.data.repository.Response.Failure
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Plan remote data source — wraps the [PlanService] calls. All functions
 * run on [Dispatchers.IO] and return a [Response]; exceptions are caught
 * here and returned as [Response.Failure] so the calling repository never
 * has to deal with them directly.
 */
class PlanRemoteDataSource @Inject constructor(
    private val service: PlanService,
) {
    /**
     * The service itself returns a Response; the try only turns exceptions it throws into Failure.
     * withContext moves the call off the caller's dispatcher.
     */
    suspend fun getMe(): Response<PlanResponse> = withContext(Dispatchers.IO) {
        try { service.getMe() } catch (e: Exception) { Failure(e) }
    }

    /**
     * Full schedule. [startDate] is optional and is passed to the service
     * as given.
     */
    suspend fun getSchedule(startDate: String? = null): Response<PlanResponse> = withContext(Dispatchers.IO) {
        // A null startDate is forwarded as null rather than replaced by a default date.
        try { service.getSchedule(startDate) } catch (e: Exception) { Failure(e) }
    }

    suspend fun getAllTasks(): Response<PlanResponse> = withContext(Dispatchers.IO) {
        try { service.getAllTasks() } catch (e: Exception) { Failure(e) }
    }

    suspend fun getTodayTasks(): Response<PlanResponse> = withContext(Dispatchers.IO) {
        try { service.getTodayTasks() } catch (e: Exception) { Failure(e) }
    }
}
