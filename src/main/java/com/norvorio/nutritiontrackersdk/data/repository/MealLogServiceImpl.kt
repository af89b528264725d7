/*
 * Implements the meal-log service over the HttpClient taken from ApiClient. It sends GET and PUT
 * requests to the same per-day path, each with include=meals-foods-recipes. Each call decodes the
 * body as MealLogResponse and returns Success. Any Exception from the request or from decoding is
 * returned as Failure instead of being thrown.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.MealLogResponse
import com.norvorio.nutritiontrackersdk.data.model.remote.WaterUpdateRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import javax.inject.Inject

class MealLogServiceImpl @Inject constructor(
    apiClient: ApiClient,
) : MealLogService {

    private val client: HttpClient = apiClient.httpClient

    override suspend fun requestMealLog(day: String): Response<MealLogResponse> {
        return try {
            val data = client.get("/nutrition/days/me/$day") {
                parameter("include", "meals-foods-recipes")
            }.body<MealLogResponse>()
            Response.Success(data = data)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun updateWater(
        day: String,
        data: WaterUpdateRequest
    ): Response<MealLogResponse> {
        return try {
            val data = client.put("/nutrition/days/me/$day") {
                parameter("include", "meals-foods-recipes")
                // Inside this builder, data still refers to the WaterUpdateRequest parameter,
                // because the local val of the same name only comes into scope after this
                // statement.
                setBody(data)
            }.body<MealLogResponse>()
            Response.Success(data = data)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
