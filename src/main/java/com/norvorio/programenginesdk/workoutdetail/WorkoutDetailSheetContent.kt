/*
 * Chooses the body of the workout detail bottom sheet. When smart workouts are enabled, a selected
 * exercise shows its prescription details. With no exercise selected, the customizer is shown for
 * a workout that has not started and is either smart or has id 0. Creating or editing sends the
 * settings to the view model, clears the request flag and hides the sheet. In every other case,
 * including when smart workouts are disabled, the sheet body is left empty.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.norvorio.programenginesdk.builder.WorkoutCustomizer
import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.data.model.local.Workout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ColumnScope.WorkoutDetailSheetContent(
    viewModel: WorkoutDetailViewModel,
    workoutId: Int,
    isPlayingAnimation: MutableState<Boolean>,
    isPerformingRequest: MutableState<Boolean>,
    selectedExercise: State<ExerciseData?>,
    workoutState: State<Workout?>,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) {
    if (!viewModel.isDisableSmartWorkouts()) {
        val data = selectedExercise.value
        // The selected exercise takes precedence; the customizer is considered only when nothing
        // is selected.
        if (data != null) {
            ExercisePrescriptionDetailContent(
                exercise = data
            )
        } else if (!viewModel.isDisableSmartWorkouts() && workoutState.value?.isStarted != true && (workoutState.value?.isSmartWorkout == true || workoutId == 0)) {
            // A null workout reaches here only when workoutId is 0, so the customizer then
            // receives null settings.
            val workout = workoutState.value
            // Both callbacks reset isPerformingRequest right after the view model call and hide
            // the sheet inside a launched coroutine, because hide is a suspending call.
            WorkoutCustomizer(
                workoutSettings = workout?.smartSettings,
                onCreateWorkout = { newEffort ->
                    viewModel.createSmartWorkout(workoutSettings = newEffort)
                    isPerformingRequest.value = false
                    coroutineScope.launch { bottomSheetState.hide() }
                },
                onEditWorkout = { newEffort ->
                    viewModel.editSmartWorkout(workoutSettings = newEffort)
                    isPerformingRequest.value = false
                    coroutineScope.launch { bottomSheetState.hide() }
                },
                isPlayingAnimation = isPlayingAnimation,
                isPerformingRequest = isPerformingRequest,
            )
        }
    }
}
