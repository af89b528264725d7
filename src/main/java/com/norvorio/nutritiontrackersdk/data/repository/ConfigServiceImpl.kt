/*
 * Fetches the app config with the shared HTTP client, turning any exception from the request or
 * body decoding into Response.Failure.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.ConfigResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Inject

class ConfigServiceImpl @Inject constructor(
    apiClient: ApiClient
) : ConfigService {
    private val client = apiClient.httpClient

    override suspend fun getConfig(): Response<ConfigResponse> = try {
        val response = client.get("/nutrition/configs/app")
        val body = response.body<ConfigResponse>()
        Response.Success(body)
    } catch (ex: Exception) {
        // CancellationException is also an Exception, so cancellation is caught here and returned
        // as a Failure.
        Response.Failure(ex)
    }
}
