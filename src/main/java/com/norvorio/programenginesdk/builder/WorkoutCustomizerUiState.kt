package com.norvorio.programenginesdk.builder

/**
 * State of the workout customizer's request: nothing pending yet, or a failed request.
 */
sealed class WorkoutCustomizerUiState {
    data object Init : WorkoutCustomizerUiState()
    data class Error(val error: Throwable) : WorkoutCustomizerUiState()
}
