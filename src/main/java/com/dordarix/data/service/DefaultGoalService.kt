/*
 * Wraps two POST calls on the injected HttpClient for member goals: one submits a
 * GoalUpdateRequest, and the other fetches goals for a member id. Each call decodes the response
 * body into its declared return type.
 */
package com.dordarix.data.service

import com.dordarix.data.di.HttpClientNetwork
import com.dordarix.data.model.remote.GenericResponse
import com.dordarix.data.model.remote.GoalInfoRequest
import com.dordarix.data.model.remote.GoalInfoResponse
import com.dordarix.data.model.remote.GoalUpdateRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

class DefaultGoalService @Inject constructor(@HttpClientNetwork var apiClient: HttpClient) : GoalService {
	override suspend fun confirmGoal(data: GoalUpdateRequest): GenericResponse {
		return apiClient.post("/api/v1/member/goals/update") {
			setBody(data)
		}.body()
	}

	override suspend fun getGoals(memberId: String): GoalInfoResponse {
		return apiClient.post("/api/v1/member/goals/fetch") {
			// Only the member id is sent, wrapped in a GoalInfoRequest.
			setBody(GoalInfoRequest(memberId))
		}.body()
	}
}
