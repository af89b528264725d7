package com.dordarix.ui.workout

import com.dordarix.data.model.local.WorkoutData

/**
 * None until the workout argument is read; Success carries the workout being logged or edited.
 * Error's throwable may be null once the error has been shown.
 */
sealed interface WorkoutUiState {
    data object None : WorkoutUiState

    data class Success(val data: WorkoutData) : WorkoutUiState

    data class Error(val throwable: Throwable?) : WorkoutUiState
}
