/*
 * Fetches the caller's plan over HTTP with the Ktor client taken from ApiClient. Every public
 * method funnels into one private request builder, differing only in the include query value.
 * Errors from the startDate guard, the network or body parsing come back as Response.Failure
 * instead of propagating to callers.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.PlanResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import javax.inject.Inject

class PlanServiceImpl @Inject constructor(
    apiClient: ApiClient
) : PlanService {

    private val client: HttpClient = apiClient.httpClientSeb

    private suspend fun makePlansRequest(
        include: String? = null,
        startDate: String? = null
    ): Response<PlanResponse> {
        return try {
            // startDate is appended with '&', so without a preceding '?include=' the query string
            // would be malformed.
            if (startDate != null && include == null) {
                throw Exception("startDate must be used with include")
            }
            // Example: include "schedule" with startDate s yields
            // /pe/plans/me?include=schedule&start_date=s; with no arguments it yields /pe/plans/me
            // alone.
            val response = client.get(
                "/pe/plans/me" +
                        (if (include == null) "" else "?include=$include") +
                        (if (startDate == null) "" else "&start_date=$startDate")
            ) {
                // Both limits are 30 seconds and are set on this request only.
                timeout {
                    requestTimeoutMillis = 30000L
                    socketTimeoutMillis = 30000L
                }
            }
            Response.Success(response.body<PlanResponse>())
        } catch (e: Exception) {
            Response.Failure(e = e)
        }
    }

    override suspend fun getSchedule(startDate: String?): Response<PlanResponse> {
        return makePlansRequest(include = "schedule", startDate = startDate)
    }

    override suspend fun getAllTasks(): Response<PlanResponse> {
        return makePlansRequest(include = "program_tasks-program_name")
    }

    override suspend fun getTodayTasks(): Response<PlanResponse> {
        return makePlansRequest(include = "today-program_name")
    }

    override suspend fun getMe(): Response<PlanResponse> {
        return makePlansRequest()
    }
}
