/*
 * Fetches two app configuration payloads, each through its own HTTP client taken from the injected
 * ApiClient. Each call reads the response body into its typed model and returns it as
 * Response.Success. Any Exception thrown by the request or by reading the body is returned as
 * Response.Failure instead of being thrown.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.PeConfigsResponse
import com.norvorio.programenginesdk.data.model.remote.WpConfigsResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Inject

class ConfigsServiceImpl @Inject constructor(
    apiClient: ApiClient
) : ConfigsService {

    private val client = apiClient.httpClientSeb
    private val clientMuuv = apiClient.httpClientMuuv

    /**
     * Uses httpClientSeb, while getWpConfigs below uses httpClientMuuv.
     */
    override suspend fun getPeConfigs(): Response<PeConfigsResponse> {
        return try {
            Response.Success(
                data = client.get(
                    urlString = "/pe/configs/app"
                ).body()
            )
        } catch (exception: Exception) {
            Response.Failure(e = exception)
        }
    }

    override suspend fun getWpConfigs(): Response<WpConfigsResponse> {
        return try {
            Response.Success(
                data = clientMuuv.get(
                    urlString = "/api/smart_configs/app"
                ).body()
            )
        } catch (exception: Exception) {
            Response.Failure(e = exception)
        }
    }
}
