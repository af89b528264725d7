/*
 * Posts a support ticket to the CRM create endpoint through the injected HttpClient and returns
 * the decoded creation response.
 */
package com.dordarix.data.service

import com.dordarix.data.di.HttpClientNetwork
import com.dordarix.data.model.remote.CreateTicketRequest
import com.dordarix.data.model.remote.SupportCreatedResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import javax.inject.Inject

class DefaultSupportService @Inject constructor(@HttpClientNetwork var apiClient: HttpClient) : SupportService {

    /**
     * body() decodes the reply into SupportCreatedResponse and throws if it cannot, so no partial
     * result is returned.
     */
    override suspend fun createTicket(ticket: CreateTicketRequest): SupportCreatedResponse {
        return apiClient.post {
            url("/api/v1/crm/createTicket")

            setBody(ticket)
        }.body()
    }
}
