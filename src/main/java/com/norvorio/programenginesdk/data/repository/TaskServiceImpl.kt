package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.CreateTaskWorkoutRequest
import com.norvorio.programenginesdk.data.model.remote.CreateWorkoutRequest
import com.norvorio.programenginesdk.data.model.remote.TaskFullResponse
import com.norvorio.programenginesdk.data.model.remote.TaskQueryResponse
import com.norvorio.programenginesdk.data.model.remote.TaskRateRequest
import com.norvorio.programenginesdk.data.model.remote.TaskStartedRequest
import com.norvorio.programenginesdk.data.model.remote.TaskUpdateRequest
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse
import com.norvorio.programenginesdk.data.model.remote.WorkoutCompleteRequest
import com.norvorio.programenginesdk.data.model.remote.WorkoutsPreviewResponse

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

import javax.inject.Inject

/**
 * Every method catches any Exception and returns Response.Failure instead of throwing, so callers
 * see errors only through the Response value.
 */
internal class TaskServiceImpl @Inject constructor(apiClient: ApiClient) : TaskService {

    /**
     * Paths under /pe go through client; paths under /api go through clientMuuv.
     */
    private val client = apiClient.httpClientSeb
    private val clientMuuv = apiClient.httpClientMuuv

    /**
     * Return the details for specified task_id
     */
    override suspend fun getTask(id: Int): Response<TaskFullResponse> = try {
        val path = "/pe/tasks/${id}"

        val response = client.get(urlString = path) {
            // The include value selects which related objects come back with the task, and
            // TaskFullResponse is decoded from that reply.
            parameter("include", "action_obj-program_name")
        }.body<TaskFullResponse>()

        Response.Success(response)
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    /**
     * Like task
     */
    override suspend fun likeTask(id: Int): Response<Unit> = try {
        // Like and unlike share this path; the HTTP method alone (POST or DELETE) decides the
        // action.
        val path = "/pe/likes/Task/$id"

        // The body is read as Unit and discarded; the result is always Success(Unit) once the call
        // and read do not throw.
        val response = client.post(urlString = path) {
        }.body<Unit>()

        Response.Success(Unit)
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    /**
     * Unlike task
     */
    override suspend fun unLikeTask(id: Int): Response<Unit> = try {
        val path = "/pe/likes/Task/$id"

        val response = client.delete(urlString = path) {
        }.body<Unit>()

        Response.Success(Unit)
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    /**
     * Parameters
     * - id: Task id
     *
     * Delete a task
     */
    override suspend fun deleteTask(id: Int): Response<TaskFullResponse> = try {
        val path = "/pe/tasks/${id}"

        val response = client.delete(urlString = path) {
            // Only action_obj is included here, unlike getTask, which also requests program_name.
            parameter("include", "action_obj")
        }.body<TaskFullResponse>()

        Response.Success(response)
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    /**
     * Parameters
     * - id: The id of the task you are requesting information about
     *
     * Return a task together with its workout and alternate workouts.
     */
    override suspend fun getTaskWorkout(id: Int): Response<TaskWorkoutResponse> = try {
        // The path matches getTask; the include value alternate_workouts is what makes the reply
        // fit TaskWorkoutResponse.
        val path = "/pe/tasks/$id"

        val response = client.get(urlString = path) {
            parameter("include", "action_obj-alternate_workouts")
        }.body<TaskWorkoutResponse>()

        Response.Success(response)
    } catch (ex: Exception) {
        Response.Failure(ex)
    }


    /**
     * Parameters
     * - createTaskWorkoutRequest: Body Parameters
     *
     * Create a workout for a task.
     */
    override suspend fun createTaskWorkout(createTaskWorkoutRequest: CreateTaskWorkoutRequest): Response<TaskWorkoutResponse> =
        try {
            // The trailing slash is part of the create endpoint path.
            val path = "/pe/tasks/"

            val response = client.post(urlString = path) {
                setBody(createTaskWorkoutRequest)
            }.body<TaskWorkoutResponse>()

            Response.Success(response)
        } catch (ex: Exception) {
            Response.Failure(ex)
        }

    /**
     * Parameters
     * - workoutSettings: Body Parameters
     *
     * Use this endpoint to preview a workout using the provided workoutSettings.
     */
    override suspend fun getWorkoutPreview(workoutSettings: TaskWorkoutResponse.WorkoutSettings): Response<WorkoutsPreviewResponse> =
        try {
            val path = "/api/workouts/preview"

            val response = clientMuuv.post(urlString = path) {
                setBody(workoutSettings)
            }.body<WorkoutsPreviewResponse>()

            Response.Success(response)
        } catch (ex: Exception) {
            Response.Failure(ex)
        }

    /**
     * Parameters
     * - workoutId: Workout ID.
     */
    override suspend fun getWorkout(workoutId: Int): Response<WorkoutsPreviewResponse> =
        try {
            val path = "/api/workouts/$workoutId"

            val response = clientMuuv.get(urlString = path) {
            }.body<WorkoutsPreviewResponse>()

            Response.Success(response)
        } catch (ex: Exception) {
            Response.Failure(ex)
        }

    /**
     * Parameters
     * - workoutSettings: Body Parameters
     *
     * Provide a workout settings object in the request body to build a workout using the provided workoutSettings.
     */
    override suspend fun createWorkout(workoutSettings: TaskWorkoutResponse.WorkoutSettings): Response<TaskWorkoutResponse> =
        try {
            // This posts to the same endpoint as getWorkoutPreview; only the type the response is
            // decoded into differs.
            val path = "/api/workouts/preview"

            val response = clientMuuv.post(urlString = path) {
                setBody(workoutSettings)
            }.body<TaskWorkoutResponse>()

            Response.Success(response)
        } catch (ex: Exception) {
            Response.Failure(ex)
        }

    /**
     * Use this endpoint to update the status of a task with the given data.
     * The response body is not read.
     */
    override suspend fun toggleTaskComplete(
        id: Int,
        data: TaskUpdateRequest
    ): Response<Boolean> = try {
        // This uses the same path as getTask, rateTask, workoutStart and
        // toggleWorkoutCompleteManually; only the body and include parameter differ.
        val path = "/pe/tasks/${id}"

        // Success(true) is returned whenever put does not throw. A non-success status leads to
        // Failure only if the client is configured to throw on it.
        client.put(urlString = path) {
            setBody(data)
        }

        Response.Success(true)
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    /**
     * Parameters:
     * - id: Task id
     *
     * Mark the workout of a task as completed manually, or undo it
     */
    override suspend fun toggleWorkoutCompleteManually(
        id: Int,
        isCompleted: Boolean,
        assignmentId: Int
    ): Response<TaskWorkoutResponse> = try {
        val path = "/pe/tasks/${id}"

        val response = client.put(urlString = path) {
            parameter("include", "action_obj")
            // completed_manually is always true here, and both completed and skipped follow
            // isCompleted, so undoing clears both flags together.
            setBody(
                WorkoutCompleteRequest(
                    isCompleted = isCompleted,
                    isManuallyCompleted = true,
                    assignmentId = assignmentId,
                    isStarted = isCompleted
                )
            )
        }.body<TaskWorkoutResponse>()

        Response.Success(response)
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    /**
     * Parameters:
     * - id: Task id
     * - assignmentId: The current active assignment id
     *
     * Start a workout
     */
    override suspend fun workoutStart(
        id: Int,
        assignmentId: Int
    ): Response<TaskWorkoutResponse> = try {
        val path = "/pe/tasks/${id}"

        val response = client.put(urlString = path) {
            parameter("include", "action_obj-alternate_workouts")
            // started is always sent as true, so this call cannot clear a started flag.
            setBody(TaskStartedRequest(isStarted = true, assignmentId = assignmentId))
        }.body<TaskWorkoutResponse>()

        Response.Success(response)
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    /**
     * Build a ready to use workout from the given build_token.
     */
    override suspend fun workoutSmartStart(buildToken: String): Response<WorkoutsPreviewResponse> =
        try {
            val path = "/api/workouts/"

            val response = clientMuuv.post(urlString = path) {
                // A null buildToken is still wrapped and sent as build_token in the request body.
                setBody(CreateWorkoutRequest(buildToken = buildToken))
            }.body<WorkoutsPreviewResponse>()

            Response.Success(response)
        } catch (ex: Exception) {
            Response.Failure(ex)
        }

    /**
     * Rate a task with a star rating and a difficulty
     */
    override suspend fun rateTask(
        taskId: Int,
        rating: Int,
        difficulty: Double
    ): Response<Unit> = try {
        val path = "/pe/tasks/$taskId"

        // The reply is read as Unit and not returned, so callers get no updated task after rating.
        client.put(urlString = path) {
            setBody(
                TaskRateRequest(
                    rating = rating,
                    difficulty = difficulty

                )
            )
        }.body<Unit>()

        Response.Success(Unit)
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    /**
     * Parameter:
     * - id: The assignment id that the task you want is related to
     *
     * This is used to get a specific task within the assignment
     */
    override suspend fun getTaskByAssignmentId(id: Int): Response<TaskQueryResponse> = try {
        val path = "/pe/tasks"

        val response = client.get(urlString = path) {
            // The assignment id goes in the assignments query parameter instead of the path.
            parameter("assignments", id)
        }.body<TaskQueryResponse>()

        Response.Success(response)
    } catch (ex: Exception) {
        Response.Failure(ex)
    }
}
