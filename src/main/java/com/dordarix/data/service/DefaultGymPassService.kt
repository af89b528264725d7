/*
 * Posts a GymPassRequest to a partner endpoint through the injected HttpClient and decodes the
 * reply body as a GymPassResponse, passing the request object through as the body unchanged.
 */
package com.dordarix.data.service

import com.dordarix.data.di.HttpClientNetwork
import com.dordarix.data.model.remote.GymPassRequest
import com.dordarix.data.model.remote.GymPassResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

class DefaultGymPassService @Inject constructor(@HttpClientNetwork var apiClient: HttpClient) : GymPassService {
	override suspend fun sendEvent(data: GymPassRequest): GymPassResponse {
		return apiClient.post("/api/v1/partner/gympass/payableEvent/create") {
			setBody(data)
		}.body()
	}
}
