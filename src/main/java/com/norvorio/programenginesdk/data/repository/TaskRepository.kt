/*
 * Turns each remote task and workout call into a cold Flow of Response values, so nothing reaches
 * the network until a collector starts. Every method follows the same sequence: it emits
 * Loading(true), calls the data source once, emits either Failure with the source error or Success
 * with the body run through a mapper, and ends with Loading(false). getTaskWorkout is the
 * exception, because it chains further preview calls through getWorkoutPreview. It fills in the
 * mutable Workout it has already emitted and then emits that same object again.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.data.model.local.WorkoutData
import com.norvorio.programenginesdk.data.model.remote.CreateTaskWorkoutRequest
import com.norvorio.programenginesdk.data.model.remote.TaskFullResponse
import com.norvorio.programenginesdk.data.model.remote.TaskUpdateRequest
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse
import com.norvorio.programenginesdk.data.model.remote.WorkoutsPreviewResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * The three mappers turn remote response models into the local Task, Workout and WorkoutData
 * types. Each method picks the mapper that matches the shape of its response.
 */
internal class TaskRepository @Inject constructor(
    private val ds: TaskRemoteDataSource,
    private val taskMapper: Mapper<TaskFullResponse, Task>,
    private val workoutMapper: Mapper<TaskWorkoutResponse, Workout>,
    private val workoutsPreviewMapper: Mapper<WorkoutsPreviewResponse, WorkoutData>
) {

    /**
     * If the data source result is neither Failure nor Success, the collector sees only the
     * Loading(true) and Loading(false) pair, with no result between them.
     */
    suspend fun getTask(id: Int): Flow<Response<Task>> = flow {
        emit(Response.Loading(true))
        val response = ds.getTask(id)
        if (response is Response.Failure) {
            emit(Response.Failure(response.e))
        } else if (response is Response.Success) {
            emit(Response.Success(taskMapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    /**
     * The delete response body is mapped like a fetched task, so the collector receives a Task and
     * not just a confirmation.
     */
    suspend fun deleteTask(id: Int): Flow<Response<Task>> = flow {
        emit(Response.Loading(true))
        val response = ds.deleteTask(id)
        if (response is Response.Failure) {
            emit(Response.Failure(response.e))
        } else if (response is Response.Success) {
            emit(Response.Success(taskMapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    /**
     * May emit Success up to three times with the same Workout instance: once as mapped, once
     * after its own preview is filled in, and once after the alternatives are enriched. A
     * collector that keeps the first reference will see the later changes on that object.
     */
    suspend fun getTaskWorkout(id: Int): Flow<Response<Workout>> = flow {
        emit(Response.Loading(true))
        val response = ds.getTaskWorkout(id)
        if (response is Response.Failure) {
            emit(Response.Failure(response.e))
        } else if (response is Response.Success) {
            val data = workoutMapper.map(response.data)
            emit(Response.Success(data))

            // Without smartSettings, no preview lookup happens. Otherwise workoutId is taken from
            // the settings before any preview request.
            data.smartSettings?.let { settings ->
                data.workoutId = settings.workoutId
                // load preview data for the workout if it is missing
                if (data.workoutData == null) {
                    // The preview is requested with isCreatingTask forced to false. It is
                    // collected inline, so it finishes before the alternatives are processed. Only
                    // its Success value is used: the inner Loading and Failure emissions never
                    // reach this flow's collector.
                    getWorkoutPreview(settings.copy(isCreatingTask = false))
                        .onEach { response ->
                            if (response is Response.Success) {
                                data.apply {
                                    buildToken = response.data.buildToken
                                    workoutData = response.data.exerciseData
                                    // An empty list from the preview keeps the equipment already
                                    // on the workout instead of clearing it.
                                    equipment = response.data.equipmentList.ifEmpty { equipment }
                                    // Seconds become whole minutes through integer division, so
                                    // 1850 gives "30 min". A null duration keeps the existing
                                    // text.
                                    duration = response.data.durationSeconds?.let { "${it/60} min" } ?: duration
                                    bodyFocus = response.data.bodypartFocus.ifEmpty { bodyFocus }
                                    title = response.data.name
                                    // Only smart workouts take the preview description, and an
                                    // empty string is stored as null.
                                    if (isSmartWorkout) description = response.data.description?.takeIf { it.isNotEmpty() }
                                }
                                emit(Response.Success(data))
                            }
                        }.collect()
                }
            }

            // Alternatives are enriched only for workouts that are not completed. Each missing
            // preview is fetched one after another, and a single Success covering all of them is
            // emitted at the end. That emission happens only when the list is not empty.
            if (!data.isCompleted) {
                // update list data if it doesn't exist
                data.alternativeWorkouts.map { workout ->
                    workout.smartSettings?.let { settings ->
                        if (workout.workoutData == null) {
                            // Unlike the main workout, alternatives pass their settings unchanged,
                            // and their workoutId is replaced by the one the preview returns.
                            getWorkoutPreview(settings).onEach { response ->
                                if (response is Response.Success) {
                                    workout.apply {
                                        workoutId = response.data.workoutId
                                        buildToken = response.data.buildToken
                                        workoutData = response.data.exerciseData
                                    }
                                }
                            }.collect()
                        }
                    }
                }.also { if (data.alternativeWorkouts.isNotEmpty()) emit(Response.Success(data)) }
            }
        }
        // Closes the loading state after a failure as well as after success.
        emit(Response.Loading(false))

    }

    /**
     * Not marked suspend, but the flow builder still defers the request until collection.
     */
    fun createTaskWorkout(createTaskWorkoutRequest: CreateTaskWorkoutRequest): Flow<Response<Workout>> = flow {
        emit(Response.Loading(true))
        val response = ds.createTaskWorkout(createTaskWorkoutRequest)
        if (response is Response.Failure) {
            emit(Response.Failure(response.e))
        } else if (response is Response.Success) {
            emit(Response.Success(workoutMapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    /**
     * When the settings already carry a workoutId, the stored workout is fetched. Otherwise the
     * preview is generated from the settings. Both results go through the same preview mapper.
     */
    suspend fun getWorkoutPreview(workoutSettings: TaskWorkoutResponse.WorkoutSettings): Flow<Response<WorkoutData>> = flow {
        emit(Response.Loading(true))
        val response =
            workoutSettings.workoutId?.let { ds.getWorkout(it) } // if we have workout id, get the workout
                ?: ds.getWorkoutPreview(workoutSettings) // otherwise, get the preview using settings
        if (response is Response.Failure) {
            emit(Response.Failure(response.e))
        } else if (response is Response.Success) {
            emit(Response.Success(workoutsPreviewMapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    suspend fun createWorkout(workoutSettings: TaskWorkoutResponse.WorkoutSettings): Flow<Response<Workout>> = flow {
        emit(Response.Loading(true))
        val response= ds.createWorkout(workoutSettings)
        if (response is Response.Failure) {
            emit(Response.Failure(response.e))
        } else if (response is Response.Success) {
            emit(Response.Success(workoutMapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    /**
     * The response body is ignored, and success is reported as a plain true.
     */
    suspend fun toggleTaskComplete(id: Int, data: TaskUpdateRequest): Flow<Response<Boolean>> = flow {
        emit(Response.Loading(true))
        val response = ds.toggleTaskComplete(id, data)
        if (response is Response.Failure) {
            emit(Response.Failure(response.e))
        } else if (response is Response.Success) {
            emit(Response.Success(true))
        }
        emit(Response.Loading(false))
    }

    /**
     * The server's updated workout is mapped and returned, so callers can refresh from it rather
     * than flipping the flag locally.
     */
    suspend fun toggleWorkoutCompleteManually(id: Int, isCompleted: Boolean, assignmentId: Int): Flow<Response<Workout>> = flow {
        emit(Response.Loading(true))
        val response = ds.toggleWorkoutCompleteManually(id, isCompleted, assignmentId)
        if (response is Response.Failure) {
            emit(Response.Failure(response.e))
        } else if (response is Response.Success) {
            emit(Response.Success(workoutMapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    /**
     * assignmentId is passed to the data source together with the workout id.
     */
    suspend fun workoutStart(id: Int, assignmentId: Int): Flow<Response<Workout>> = flow {
        emit(Response.Loading(true))
        val response = ds.workoutStart(id, assignmentId)
        if (response is Response.Failure) {
            emit(Response.Failure(response.e))
        } else if (response is Response.Success) {
            emit(Response.Success(workoutMapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    /**
     * buildToken is the one that getTaskWorkout copies from a preview onto the workout. The
     * started session comes back in preview form and is mapped to WorkoutData.
     */
    suspend fun workoutSmartStart(buildToken: String): Flow<Response<WorkoutData>> = flow {
        emit(Response.Loading(true))
        val response = ds.workoutSmartStart(buildToken)
        if (response is Response.Failure) {
            emit(Response.Failure(response.e))
        } else if (response is Response.Success) {
            emit(Response.Success(workoutsPreviewMapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    /**
     * Success carries Unit, so collectors learn only that the change went through.
     */
    suspend fun reverseFavorite(taskId: Int, liked: Boolean): Flow<Response<Unit>> = flow {
        emit(Response.Loading(true))
        val response = ds.reverseFavorite(taskId, liked)
        if (response is Response.Failure) {
            emit(Response.Failure(response.e))
        } else if (response is Response.Success) {
            emit(Response.Success(Unit))
        }
        emit(Response.Loading(false))
    }

    /**
     * rating and difficulty are passed through unchanged, with no range check here.
     */
    suspend fun rateTask(taskId: Int, rating: Int, difficulty: Double): Flow<Response<Unit>> = flow {
        emit(Response.Loading(true))
        val response = ds.rateTask(taskId, rating, difficulty)
        if (response is Response.Failure) {
            emit(Response.Failure(response.e))
        } else if (response is Response.Success) {
            emit(Response.Success(Unit))
        }
        emit(Response.Loading(false))
    }
}
