/*
 * Builds its result from one GET to ApiEndpointsMuuv.smartBuilder on the client taken from
 * ApiClient at construction, decoding the body straight into SmartBuilderConfigRemote.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.SmartBuilderConfigRemote
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Inject

/**
 * Reads the builder options from the workout service; request and decoding errors become Failure.
 */
internal class SmartBuilderServiceImpl @Inject constructor(
    apiClient: ApiClient
) : SmartBuilderService {

    private val client: HttpClient = apiClient.httpClientMuuv

    override suspend fun getSmartBuilder(): Response<SmartBuilderConfigRemote> {
        return try {
            Response.Success(client.get(ApiEndpointsMuuv.smartBuilder).body<SmartBuilderConfigRemote>())
        } catch (e: Exception) {
            // Because Exception is caught, a cancelled call also comes back as Failure rather than
            // being rethrown.
            Response.Failure(e = e)
        }
    }
}
