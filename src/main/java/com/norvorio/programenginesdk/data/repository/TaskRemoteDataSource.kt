/*
 * Each call to the injected TaskService runs inside a suspend function that switches to
 * Dispatchers.IO and turns any thrown Exception into Response.Failure holding that exception, so
 * callers get a Response value instead of an exception. On success the service's own Response is
 * passed back unchanged. No state is kept between calls apart from the injected service, and the
 * methods do not need to be called in any order.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.CreateTaskWorkoutRequest
import com.norvorio.programenginesdk.data.model.remote.TaskFullResponse
import com.norvorio.programenginesdk.data.model.remote.TaskQueryResponse
import com.norvorio.programenginesdk.data.model.remote.TaskUpdateRequest
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse
import com.norvorio.programenginesdk.data.model.remote.WorkoutsPreviewResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskRemoteDataSource @Inject constructor(
    private val service: TaskService
) {
    /**
     * The try is used as an expression: its value is either the service's Response or the Failure,
     * and withContext returns that value.
     */
    suspend fun getTask(id: Int): Response<TaskFullResponse> = withContext(Dispatchers.IO) {
        try {
            service.getTask(id)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    suspend fun deleteTask(id: Int): Response<TaskFullResponse> = withContext(Dispatchers.IO) {
        try {
            service.deleteTask(id)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    suspend fun getTaskWorkout(id: Int): Response<TaskWorkoutResponse> = withContext(Dispatchers.IO) {
        try {
            service.getTaskWorkout(id)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    suspend fun createTaskWorkout(
        createTaskWorkoutRequest: CreateTaskWorkoutRequest
    ): Response<TaskWorkoutResponse> = withContext(Dispatchers.IO) {
        try {
            service.createTaskWorkout(createTaskWorkoutRequest)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    suspend fun getWorkoutPreview(
        workoutSettings: TaskWorkoutResponse.WorkoutSettings
    ): Response<WorkoutsPreviewResponse> = withContext(Dispatchers.IO) {
        try {
            service.getWorkoutPreview(workoutSettings)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    /**
     * Both this method and getWorkoutPreview return WorkoutsPreviewResponse; this one looks a
     * workout up by id, while the preview is built from full settings.
     */
    suspend fun getWorkout(workoutId: Int): Response<WorkoutsPreviewResponse> = withContext(Dispatchers.IO) {
        try {
            service.getWorkout(workoutId)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    suspend fun createWorkout(
        workoutSettings: TaskWorkoutResponse.WorkoutSettings
    ): Response<TaskWorkoutResponse> = withContext(Dispatchers.IO) {
        try {
            service.createWorkout(workoutSettings)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    /**
     * The service's Response<Boolean> comes back as is; any Exception thrown during the call is
     * returned as Failure instead.
     */
    suspend fun toggleTaskComplete(id: Int, data: TaskUpdateRequest): Response<Boolean> = withContext(Dispatchers.IO) {
        try {
            service.toggleTaskComplete(id, data)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    /**
     * The id, isCompleted and assignmentId values are passed to the service in that order.
     */
    suspend fun toggleWorkoutCompleteManually(
        id: Int,
        isCompleted: Boolean,
        assignmentId: Int,
    ): Response<TaskWorkoutResponse> = withContext(Dispatchers.IO) {
        try {
            service.toggleWorkoutCompleteManually(id, isCompleted, assignmentId)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    suspend fun workoutStart(
        id: Int,
        assignmentId: Int,
    ): Response<TaskWorkoutResponse> = withContext(Dispatchers.IO) {
        try {
            service.workoutStart(id, assignmentId)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    /**
     * Only a buildToken string is sent, where workoutStart needs both an id and an assignmentId.
     */
    suspend fun workoutSmartStart(
        buildToken: String,
    ): Response<WorkoutsPreviewResponse> = withContext(Dispatchers.IO) {
        try {
            service.workoutSmartStart(buildToken)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    /**
     * The liked flag picks the call: true calls likeTask and false calls unLikeTask, so liked =
     * true for taskId 7 sends likeTask(7). Both branches share one catch, so an exception from
     * either call is returned as Failure.
     */
    suspend fun reverseFavorite(taskId: Int, liked: Boolean): Response<Unit> = withContext(Dispatchers.IO) {
        try {
            when (liked) {
                true -> service.likeTask(taskId)
                false -> service.unLikeTask(taskId)
            }
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    /**
     * The rating and difficulty values are forwarded as given, with no range check here, so any
     * limits are up to the service.
     */
    suspend fun rateTask(taskId: Int, rating: Int, difficulty: Double): Response<Unit> = withContext(Dispatchers.IO) {
        try {
            service.rateTask(taskId, rating, difficulty)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    /**
     * The lookup is by assignment id instead of task id, and it returns TaskQueryResponse rather
     * than the TaskFullResponse that getTask returns.
     */
    suspend fun getTaskByAssignmentId(id: Int): Response<TaskQueryResponse> = withContext(Dispatchers.IO) {
        try {
            service.getTaskByAssignmentId(id)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
