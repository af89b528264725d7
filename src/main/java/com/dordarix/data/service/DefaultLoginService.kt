/*
 * Sends a login attempt as one POST whose body is a LoginRequest holding the user name and
 * password, then decodes the server's reply into a LoginResponse.
 */
package com.dordarix.data.service

import com.dordarix.data.di.HttpClientNetwork
import com.dordarix.data.model.remote.LoginRequest
import com.dordarix.data.model.remote.LoginResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

class DefaultLoginService @Inject constructor(@HttpClientNetwork var apiClient: HttpClient) : LoginService {
	override suspend fun login(userName: String, password: String): LoginResponse {
		return apiClient.post("api/v1/attempt_login") {
			setBody(LoginRequest(userName, password))
		}.body()
	}
}
