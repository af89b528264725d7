/*
 * Fetches the member's plan summary with one GET to ApiEndpointsSeb.summary over the plan-service
 * client, overriding both request and socket timeouts for this call only.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.PlanResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import javax.inject.Inject

/**
 * Reads the plan summary; it uses the plan timeout, like the other plan requests.
 */
class SummaryServiceImpl @Inject constructor(
    apiClient: ApiClient
) : SummaryService {

    private val client: HttpClient = apiClient.httpClientSeb

    override suspend fun getSummary(): Response<PlanResponse> {
        return try {
            val response = client.get(ApiEndpointsSeb.summary) {
                timeout {
                    requestTimeoutMillis = PLAN_REQUEST_TIMEOUT
                    // Both ktor timeout properties are in milliseconds, so PLAN_REQUEST_TIMEOUT is
                    // read as milliseconds.
                    socketTimeoutMillis = PLAN_REQUEST_TIMEOUT
                }
            }
            // Decoding runs inside the try, so a body that does not fit PlanResponse also comes
            // back as Failure.
            Response.Success(response.body<PlanResponse>())
        } catch (e: Exception) {
            Response.Failure(e = e)
        }
    }
}
