/*
 * Bridges plain caller values into the themed workout detail UI. WorkoutDetailScreen wraps the
 * workout, selected exercise and total training count with rememberUpdatedState and turns the
 * nullable back and video callbacks into non-null lambdas. WorkoutDetailThemeContent draws nothing
 * until the workout is non-null; after that it draws WorkoutDetailBody inside SdkTheme.
 * WorkoutDetailBody observes the view model's workout LiveData, turns a null training count into
 * 0, and calls the object that WorkoutDetailBodyContent returns. The start-enabled, repeat-dialog
 * and repeating MutableState flags pass down unchanged, so writes further down are seen by the
 * caller.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier

import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.theme.SdkTheme

import kotlinx.coroutines.CoroutineScope

/**
 * Takes state holders rather than plain values, so the workout, selected exercise and training
 * count are read here during composition. The video lambda it gets from WorkoutDetailScreen drops
 * a null exercise: passing null does nothing, and passing an exercise forwards it to the caller's
 * callback if one was given.
 */
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
private fun WorkoutDetailThemeContent(
    workout: State<Workout?>,
    modifier: Modifier,
    isRepeatEnabled: Boolean,
    backAction: () -> Unit,
    startButtonEnabled: MutableState<Boolean>,
    viewModel: WorkoutDetailViewModel,
    showRepeatDialog: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    isRepeatingWorkout: MutableState<Boolean>,
    onStartWorkoutClick: ((Int?, Int?, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)?,
    workoutId: Int,
    onContinueWorkoutClick: ((Int?, Int?, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)?,
    onVideoClick: (ExerciseData?) -> Unit,
    selectedExercise: State<ExerciseData?>,
    bottomSheetState: ModalBottomSheetState,
    trainingCount: State<Int?>
) {
    // A null workout emits nothing here. In that same null case, WorkoutDetailLoadingOverlay shows
    // its placeholder while its animation flag is set.
    workout.value?.let {
        SdkTheme {
            // Unwraps the held states into plain values. The workout passed here is the one
            // captured by let, while WorkoutDetailBody separately observes the view model's
            // workout for its click handlers.
            WorkoutDetailBody(
                workout = it,
                modifier = modifier,
                isRepeatEnabled = isRepeatEnabled,
                backAction = backAction,
                startButtonEnabled = startButtonEnabled,
                viewModel = viewModel,
                showRepeatDialog = showRepeatDialog,
                coroutineScope = coroutineScope,
                isRepeatingWorkout = isRepeatingWorkout,
                onStartWorkoutClick = onStartWorkoutClick,
                trainingCount = trainingCount.value,
                workoutId = workoutId,
                bottomSheetState = bottomSheetState,
                selectedExercise = selectedExercise.value,
                onContinueWorkoutClick = onContinueWorkoutClick,
                onVideoClick = onVideoClick,
            )
        }
    }
}

/**
 * The screen under the customizer sheet: the themed detail body once the workout has loaded.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun WorkoutDetailScreen(
    modifier: Modifier,
    workout: Workout?,
    isRepeatEnabled: Boolean,
    backAction: (() -> Unit)?,
    startButtonEnabled: MutableState<Boolean>,
    workoutDetailViewModel: WorkoutDetailViewModel,
    showRepeatDialog: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    isRepeatingWorkout: MutableState<Boolean>,
    onStartWorkoutClick: ((Int?, Int?, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)?,
    workoutId: Int,
    onContinueWorkoutClick: ((Int?, Int?, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)?,
    onVideoClick: ((ExerciseData) -> Unit)?,
    selectedExercise: ExerciseData?,
    bottomSheetState: ModalBottomSheetState,
    totalTrainingCount: Int,
) = WorkoutDetailThemeContent(
    rememberUpdatedState(workout), modifier, isRepeatEnabled, { backAction?.invoke() }, startButtonEnabled,
    workoutDetailViewModel, showRepeatDialog, coroutineScope, isRepeatingWorkout, onStartWorkoutClick, workoutId,
    onContinueWorkoutClick, { exercise -> exercise?.let { onVideoClick?.invoke(it) } },
    rememberUpdatedState(selectedExercise), bottomSheetState, rememberUpdatedState(totalTrainingCount)
)

/**
 * The loaded workout's detail view and repeat dialog; the click handlers read the live workout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun WorkoutDetailBody(
    workout: Workout,
    modifier: Modifier,
    isRepeatEnabled: Boolean,
    backAction: () -> Unit,
    startButtonEnabled: MutableState<Boolean>,
    viewModel: WorkoutDetailViewModel,
    showRepeatDialog: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    isRepeatingWorkout: MutableState<Boolean>,
    onStartWorkoutClick: ((Int?, Int?, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)?,
    trainingCount: Int?,
    workoutId: Int,
    bottomSheetState: ModalBottomSheetState,
    selectedExercise: ExerciseData?,
    onContinueWorkoutClick: ((Int?, Int?, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)?,
    onVideoClick: (ExerciseData?) -> Unit,
) = WorkoutDetailBodyContent(
    modifier, workout, isRepeatEnabled, backAction, startButtonEnabled, viewModel, showRepeatDialog,
    coroutineScope, isRepeatingWorkout, onStartWorkoutClick, viewModel.workout.observeAsState(), workoutId,
    onContinueWorkoutClick, onVideoClick, rememberUpdatedState(selectedExercise), bottomSheetState,
    rememberUpdatedState(trainingCount ?: 0)
)()
