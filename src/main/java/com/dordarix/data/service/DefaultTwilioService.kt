/*
 * Exposes two backend Twilio conversation calls as suspend POSTs over the injected HttpClient;
 * each wraps the member id in a request object and decodes the reply into a typed response. The
 * calls share only the client and need no particular order.
 */
package com.dordarix.data.service

import com.dordarix.data.di.HttpClientNetwork
import com.dordarix.data.model.remote.TwilioRequest
import com.dordarix.data.model.remote.TwilioResponse
import com.dordarix.data.model.remote.TwilioSaveLastMessageRequest
import com.dordarix.data.model.remote.UpdateResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import javax.inject.Inject

class DefaultTwilioService @Inject constructor(@HttpClientNetwork var apiClient: HttpClient) : TwilioService {

    override suspend fun getTwilioInfo(memberId: String): TwilioResponse {
        return apiClient.post {
            url("api/v1/twilio/conversation/createMemberCoachConversation")

            setBody(TwilioRequest(memberId))
        }.body()
    }

    /**
     * Pairs the message text with the member id in one request; the reply is only an
     * UpdateResponse, not conversation data.
     */
    override suspend fun saveLastMessage(memberId: String, message: String): UpdateResponse {
        return apiClient.post {
            url("api/v1/twilio/conversation/saveLastMemberMessage")

            setBody(TwilioSaveLastMessageRequest(memberId, message))
        }.body()
    }
}
