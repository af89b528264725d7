/*
 * Sends an error report as the body of a POST to the logs endpoint, catching any exception so a
 * failed send is not reported to the caller.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.local.SdkError
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

class ErrorLogServiceImpl @Inject constructor(
    apiClient: ApiClient
) : ErrorLogService {
    private val client = apiClient.httpClient

    override suspend fun postError(error: SdkError?) {
        try {
            client.post("/nutrition/logs") {
                setBody(error)
            }
        } catch (ex: Exception) {
            //no-op
        }
    }
}
