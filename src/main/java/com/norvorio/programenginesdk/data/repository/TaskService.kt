/*
 * Declares the suspend operations of a task backend, with each result wrapped in a Response. They
 * cover fetching, deleting, liking and rating tasks, and starting or manually completing task
 * workouts. They also cover looking a task up by assignment, toggling completion, and fetching,
 * previewing or creating workouts.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.CreateTaskWorkoutRequest
import com.norvorio.programenginesdk.data.model.remote.TaskFullResponse
import com.norvorio.programenginesdk.data.model.remote.TaskQueryResponse
import com.norvorio.programenginesdk.data.model.remote.TaskUpdateRequest
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse
import com.norvorio.programenginesdk.data.model.remote.WorkoutsPreviewResponse

interface TaskService {

    suspend fun getTask(id: Int): Response<TaskFullResponse>
    suspend fun deleteTask(id: Int): Response<TaskFullResponse>
    suspend fun likeTask(id: Int): Response<Unit>
    suspend fun unLikeTask(id: Int): Response<Unit>
    /**
     * The rating is an Int while the difficulty is a Double, and both are sent together for one
     * task.
     */
    suspend fun rateTask(
        taskId: Int,
        rating: Int,
        difficulty: Double,
    ): Response<Unit>

    suspend fun getTaskWorkout(id: Int): Response<TaskWorkoutResponse>
    /**
     * Starting a workout needs both the workout id and the assignment it belongs to.
     */
    suspend fun workoutStart(id: Int, assignmentId: Int): Response<TaskWorkoutResponse>
    suspend fun toggleWorkoutCompleteManually(
        id: Int,
        isCompleted: Boolean,
        assignmentId: Int
    ): Response<TaskWorkoutResponse>

    suspend fun createTaskWorkout(createTaskWorkoutRequest: CreateTaskWorkoutRequest): Response<TaskWorkoutResponse>

    suspend fun getTaskByAssignmentId(id: Int): Response<TaskQueryResponse>

    /**
     * The target completion state travels inside TaskUpdateRequest, and the reply carries only a
     * Boolean.
     */
    suspend fun toggleTaskComplete(id: Int, data: TaskUpdateRequest): Response<Boolean>

    suspend fun getWorkout(workoutId: Int): Response<WorkoutsPreviewResponse>

    /**
     * This starts a workout from a build token instead of a numeric workout id.
     */
    suspend fun workoutSmartStart(buildToken: String): Response<WorkoutsPreviewResponse>

    /**
     * This takes the same settings as createWorkout but returns a preview shape instead of a
     * TaskWorkoutResponse.
     */
    suspend fun getWorkoutPreview(workoutSettings: TaskWorkoutResponse.WorkoutSettings): Response<WorkoutsPreviewResponse>

    suspend fun createWorkout(workoutSettings: TaskWorkoutResponse.WorkoutSettings): Response<TaskWorkoutResponse>
}
