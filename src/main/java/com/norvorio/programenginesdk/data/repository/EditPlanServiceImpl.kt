/*
 * Loads the edit plan over HTTP with the shared Ktor client from ApiClient and reads the body as
 * EditPlanResponse. Any exception, whether from the network or from parsing, is returned as
 * Response.Failure instead of being thrown.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.EditPlanResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import javax.inject.Inject

class EditPlanServiceImpl @Inject constructor(
    apiClient: ApiClient,
) : EditPlanService {

    private val client: HttpClient = apiClient.httpClientSeb

    override suspend fun getEditPlan(refresh: Boolean): Response<EditPlanResponse> {
        return try {
            val response = client.get {
                url("/pe/members/me?include=edit_plan")
                // Adds refresh=1 only when asked. Otherwise the query has just the include
                // parameter.
                if (refresh) parameter("refresh", 1)
            }.body<EditPlanResponse>()
            Response.Success(response)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
