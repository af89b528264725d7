/*
 * Requests trend graph data for a member as a URL-encoded form POST, mapping the chosen Timeframe
 * to a period field before decoding the reply into a ProgressInfoResponse.
 */
package com.dordarix.data.service

import com.dordarix.data.di.HttpClientNetwork
import com.dordarix.data.model.remote.ProgressInfoResponse
import com.dordarix.ui.progress.Timeframe
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import javax.inject.Inject

class DefaultProgressService @Inject constructor(@HttpClientNetwork var apiClient: HttpClient) :
	ProgressService {
	override suspend fun getGraphs(memberId: String, timeframe: Timeframe): ProgressInfoResponse {
		val response: ProgressInfoResponse = apiClient.post("/api/v2/member/progress/trends/graphs") {
			setBody(FormDataContent(Parameters.build {
				append("member_id", memberId)
				// FourWeeks and TwelveWeeks set time_period_in_weeks to 4 or 12, while CurrentYear
				// and Lifetime set time_period instead. Any other Timeframe adds no period field,
				// so only member_id is posted.
				when (timeframe) {
					Timeframe.FourWeeks -> append("time_period_in_weeks", "4")
					Timeframe.TwelveWeeks -> append("time_period_in_weeks", "12")

					Timeframe.CurrentYear -> append("time_period", "current_year")
					Timeframe.Lifetime -> append("time_period", "lifetime")
					else -> {}
				}
			}))
		}.body()
		return response
	}

}
