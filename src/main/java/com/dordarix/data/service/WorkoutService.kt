/*
 * Declares the suspend calls for creating, updating and deleting a workout. Each takes its own
 * request type and returns GenericResponse, and DefaultWorkoutService implements them as HTTP
 * posts.
 */
package com.dordarix.data.service

import com.dordarix.data.model.remote.GenericResponse
import com.dordarix.data.model.remote.WorkoutCreateRequest
import com.dordarix.data.model.remote.WorkoutDeleteRequest
import com.dordarix.data.model.remote.WorkoutUpdateRequest

interface WorkoutService {
    suspend fun createWorkout(data: WorkoutCreateRequest): GenericResponse
    suspend fun updateWorkout(data: WorkoutUpdateRequest): GenericResponse
    suspend fun deleteWorkout(data: WorkoutDeleteRequest): GenericResponse
}
