/*
 * Posts workout create, update and delete requests over one injected HTTP client. Each method
 * sends its request object as the body to a fixed relative path and reads the reply back as a
 * GenericResponse. The methods share only the client and need no call order.
 */
package com.dordarix.data.service

import com.dordarix.data.di.HttpClientNetwork
import com.dordarix.data.model.remote.GenericResponse
import com.dordarix.data.model.remote.WorkoutCreateRequest
import com.dordarix.data.model.remote.WorkoutDeleteRequest
import com.dordarix.data.model.remote.WorkoutUpdateRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import javax.inject.Inject

/**
 * The HttpClientNetwork qualifier picks the client, so how these relative paths resolve and how
 * bodies are encoded depend on how that client is set up.
 */
class DefaultWorkoutService @Inject constructor(
    @HttpClientNetwork var apiClient: HttpClient
) : WorkoutService {

    /**
     * Suspends until the reply arrives; body() then converts it to GenericResponse.
     */
    override suspend fun createWorkout(data: WorkoutCreateRequest): GenericResponse {
        return apiClient.post {
            url("/api/v1/member/workout/create")
            setBody(data)
        }.body()
    }

    override suspend fun updateWorkout(data: WorkoutUpdateRequest): GenericResponse {
        return apiClient.post {
            url("/api/v1/member/workout/update")
            setBody(data)
        }.body()
    }

    override suspend fun deleteWorkout(data: WorkoutDeleteRequest): GenericResponse {
        return apiClient.post {
            url("/api/v1/member/workout/delete")
            setBody(data)
        }.body()
    }
}
