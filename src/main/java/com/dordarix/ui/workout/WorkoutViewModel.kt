/*
 * Holds the state for viewing and editing one workout, which is read from a Base64url-encoded JSON
 * string in the saved state. uiState becomes Success with the decoded workout, or Error if the
 * string is absent. Create, update and delete each launch a coroutine that sets saveState to
 * Saving, builds a request from the workout and collects the repository's Boolean flow. A true
 * result runs the caller's onSuccess, while false or an exception sets saveState to Failed.
 * errorShown and saveStateShown let the UI acknowledge a shown state.
 */
package com.dordarix.ui.workout

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dordarix.data.model.local.WorkoutData
import com.dordarix.data.model.remote.WorkoutCreateRequest
import com.dordarix.data.model.remote.WorkoutDeleteRequest
import com.dordarix.data.model.remote.WorkoutUpdateRequest
import com.dordarix.data.repository.WorkoutRepository

import java.util.Base64

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

@HiltViewModel
class WorkoutViewModel @Inject constructor(
    val repo: WorkoutRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow<WorkoutUiState>(WorkoutUiState.None)
    val uiState: StateFlow<WorkoutUiState> = _uiState

    private val _saveState = MutableStateFlow<SaveState>(SaveState.None)
    val saveState: StateFlow<SaveState> = _saveState

    init {
        // A null result, such as when nothing was stored under this key, takes the Error branch.
        val encodedWorkoutJson = savedStateHandle.get<String>("encodedJsonWorkout")

        if (encodedWorkoutJson != null) {
            // The URL-safe decoder expects '-' and '_' in place of '+' and '/', so the value must
            // have been made with the matching URL encoder.
            val decodeBytes = Base64.getUrlDecoder().decode(encodedWorkoutJson)
            val decodedJsonString = String(decodeBytes)

            val dailyLogWorkout = Json.decodeFromString<WorkoutData>(decodedJsonString)

            _uiState.value = WorkoutUiState.Success(dailyLogWorkout)
        } else {
            _uiState.value = WorkoutUiState.Error(Exception("Something went wrong"))
        }
    }

    fun errorShown() {
        // Keeps the Error variant but drops its throwable, so observers see an Error with nothing
        // left to report.
        _uiState.update { WorkoutUiState.Error(throwable = null) }
    }

    fun saveStateShown() {
        // Resetting to None lets the UI react afresh to the next Saving or Failed value.
        _saveState.update { SaveState.None }
    }

    fun deleteWorkout(id: Long, onSuccess: () -> Unit) {

        viewModelScope.launch {
            // Saving is published before the repository call, so observers see it for the whole
            // request.
            _saveState.value = SaveState.Saving

            val deleteRequest = WorkoutDeleteRequest(id = id)

            val deleteWorkoutFlow = repo.deleteWorkout(data = deleteRequest)

            deleteWorkoutFlow
                .catch {
                    _saveState.value = SaveState.Failed(it)
                }
                .collect {
                    // On true, saveState is left at Saving and control passes to onSuccess.
                    if (it) {
                        onSuccess.invoke()
                    } else {
                        _saveState.value = SaveState.Failed(Exception("Failed to delete workout"))
                    }
                }
        }
    }

    fun updateWorkout(workout: WorkoutData, onSuccess: () -> Unit) {

        viewModelScope.launch {
            _saveState.value = SaveState.Saving

            // Unlike the create request, this one carries the workout id, so it names the existing
            // record.
            val updateRequest = WorkoutUpdateRequest(
                id = workout.id,
                dailyLogId = workout.dailyLogId,
                exerciseDescription = workout.exerciseTypeId,
                exerciseIntensity = workout.exerciseIntensity,
                exerciseMinutes = workout.exerciseDuration,
                memberId = workout.memberId,
                workoutNotes = workout.exerciseAdditionalInfo,
            )

            val updateWorkoutFlow = repo.updateWorkout(data = updateRequest)

            updateWorkoutFlow
                .catch {
                    _saveState.value = SaveState.Failed(it)
                }
                .collect {
                    if (it) {
                        onSuccess.invoke()
                    } else {
                        _saveState.value = SaveState.Failed(Exception("Failed to update workout"))
                    }
                }
        }
    }

    fun createWorkout(workout: WorkoutData, onSuccess: () -> Unit) {

        viewModelScope.launch {
            _saveState.value = SaveState.Saving

            // No id is sent, so any id already in the passed workout is ignored here.
            val createRequest = WorkoutCreateRequest(
                dailyLogId = workout.dailyLogId,
                exerciseDescription = workout.exerciseTypeId,
                exerciseIntensity = workout.exerciseIntensity,
                exerciseMinutes = workout.exerciseDuration,
                memberId = workout.memberId,
                workoutNotes = workout.exerciseAdditionalInfo,
            )

            val createWorkoutFlow = repo.createWorkout(data = createRequest)

            createWorkoutFlow
                .catch {
                    _saveState.value = SaveState.Failed(it)
                }
                .collect {
                    // Same handling as update and delete: true runs onSuccess, and false sets
                    // Failed with a fixed message.
                    if (it) {
                        onSuccess.invoke()
                    } else {
                        _saveState.value = SaveState.Failed(Exception("Failed to create workout"))
                    }
                }
        }
    }
}
