/*
 * Posts an SDK error as the request body to the logs endpoint using the shared Ktor client. No
 * response is read, and any exception is caught, so callers see no failure.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.local.SdkError
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import javax.inject.Inject

class ErrorLogServiceImpl @Inject constructor(
    apiClient: ApiClient,
) : ErrorLogService {

    private val client: HttpClient = apiClient.httpClientSeb

    override suspend fun postError(error: SdkError?) {
        try {
            client.post {
                url("/pe/logs")
                setBody(error)
            }
        } catch (e: Exception) {
            // Error reporting is best-effort; failures are ignored.
        }
    }
}
