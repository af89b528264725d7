/*
 * Renders a workout's detail screen in Jetpack Compose, in two layers. WorkoutDetail is the
 * stateful entry point. It gets a Hilt view model, observes its LiveData (workout, selected
 * exercise, loading, error, completion and training count) and forwards loading and errors to
 * callbacks or a dialog. It also runs a modal bottom sheet and passes the shared state into the
 * screen, the sheet content and an overlay. WorkoutDetailView is a stateless layout built from a
 * Workout and callbacks: a scrolling header, a summary or preview and optional extras, then a
 * fixed bottom row with the customizer and complete buttons. The startButtonEnabled MutableState
 * links them, and it stays false until the view model reports that loading has finished.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.model.local.TrackingScreen
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.data.repository.NotFoundException
import com.norvorio.programenginesdk.theme.SdkTheme
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getSdkColors
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.title3
import com.norvorio.programenginesdk.uicomponents.buttons.CompleteButton
import com.norvorio.programenginesdk.utils.ErrorHandler
import com.norvorio.programenginesdk.utils.SdkErrorHandler
import kotlinx.coroutines.launch

/**
 * Stateful screen for one workoutId that keeps the sheet, error and loading state in step with the
 * view model; the callbacks let the host react to starts, completions, loading and errors instead
 * of handling them here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutDetail(
    modifier: Modifier = Modifier,
    workoutId: Int,
    isRepeatEnabled: Boolean = true,
    onStartWorkoutClick: ((Int?, Int?, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)? = null,
    onContinueWorkoutClick: ((Int?, Int?, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)? = null,
    onVideoClick: ((ExerciseData) -> Unit)? = null,
    onManuallyCompletedWorkout: ((Boolean) -> Unit)? = null,
    onIsLoading: ((Boolean) -> Unit)? = null,
    onError: ((e: Throwable) -> Unit)? = null,
    refresh: MutableState<Boolean>? = null,
    referringScreen: String? = null,
    backAction: (() -> Unit)? = null,
    errorHandler: ErrorHandler? = SdkErrorHandler(),
) {
    // The view model comes from Hilt through the current ViewModelStoreOwner, so its state
    // outlives recompositions of this function.
    val workoutDetailViewModel: WorkoutDetailViewModel = hiltViewModel()
    val workout by workoutDetailViewModel.workout.observeAsState()
    val selectedExercise by workoutDetailViewModel.selectedExercise.observeAsState()
    // Assigned on every recomposition, so the view model always holds the latest referringScreen
    // passed in.
    workoutDetailViewModel.referringScreen = referringScreen
    // isPlayingAnimation and isPerformingRequest are remembered here and shared with the sheet
    // content; isPlayingAnimation is also read by the overlay.
    val isPlayingAnimation = remember { mutableStateOf(false) }
    val isPerformingRequest = remember { mutableStateOf(false) }
    // Reads 0 until the LiveData first emits.
    val totalTrainingCount by workoutDetailViewModel.trainingCount.observeAsState(0)
    // Starts false, so the start and customizer buttons stay disabled until isLoading emits false.
    val startButtonEnabled = remember { mutableStateOf(false) }

    // Runs during composition, so each recomposition re-invokes onIsLoading with the current value
    // and rewrites startButtonEnabled; for example, isLoading true disables the buttons, and false
    // enables them.
    workoutDetailViewModel
        .isLoading
        .observeAsState()
        .value
        ?.let {
            onIsLoading?.invoke(it)
            startButtonEnabled.value = !it
        }

    // Also evaluated during composition; the error stays in the view model until clearError is
    // called, so it is seen again on every recomposition until then.
    workoutDetailViewModel.error.observeAsState().value?.let { error ->

        // If the error is a NotFoundException, we go back
        if (error is NotFoundException) {
            // Go back to previous screen
            backAction?.invoke()
        } else {
            // With no onError callback, errors go to the error handler's dialog; Retry sets
            // refresh, and the check further down reloads the workout; without refresh it reloads
            // directly.
            if (onError == null) {
                // The dialog is composed for as long as the error is set; both actions clear it
                // first, so the dialog disappears on the next recomposition.
                errorHandler?.ErrorDialog(
                    onDismiss = {
                        workoutDetailViewModel.clearError()
                        backAction?.invoke()
                    },
                    onRetry = {
                        workoutDetailViewModel.clearError()
                        if (refresh != null) refresh.value = true else workoutDetailViewModel.loadWorkout(workoutId)
                    }
                )
            } else {
                // The host gets the error, and it is cleared right away so the next recomposition
                // doesn't report it again.
                onError.invoke(error)
                workoutDetailViewModel.clearError()
            }
        }
    }

    // Null until the view model publishes a completion result.
    val wasCompleted by
        workoutDetailViewModel.wasCompleted.observeAsState()

    // Keyed on the value, so onManuallyCompletedWorkout fires once for each distinct non-null
    // result rather than on every recomposition.
    LaunchedEffect(wasCompleted) {
        wasCompleted?.let {
            onManuallyCompletedWorkout?.invoke(it)
        }
    }

    // confirmValueChange always allows a move to Expanded, but allows any other move (such as
    // Hidden) only once a workout is loaded; with workoutId 0 and no workout, the sheet opened
    // below therefore can't be dismissed.
    val bottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { newValue ->
            newValue == ModalBottomSheetValue.Expanded || workout != null
        },
        skipHalfExpanded = true,
    )


    // Opens the sheet whenever a non-null exercise is selected; a null selection does nothing
    // here.
    LaunchedEffect(key1 = selectedExercise) {
        if (selectedExercise != null) {
            bottomSheetState.show()
        }
    }

    // Restarts when workoutId changes; an id of 0 loads nothing and opens the sheet directly.
    LaunchedEffect(workoutId) {
        if (workoutId != 0) {
            workoutDetailViewModel.loadWorkout(workoutId)
        } else {
            bottomSheetState.show()
        }
    }

    // Collects targetValue rather than currentValue, so tracking is recorded when a show or hide
    // animation begins; snapshotFlow emits only changed values, so each transition is tracked
    // once.
    LaunchedEffect(bottomSheetState) {
        snapshotFlow { bottomSheetState.targetValue }
            .collect {
                when (it) {
                    ModalBottomSheetValue.Expanded -> {
                        workoutDetailViewModel.trackScreen(TrackingScreen.WorkoutCustomizer)
                    }

                    ModalBottomSheetValue.Hidden -> {
                        workoutDetailViewModel.trackScreen(TrackingScreen.WorkoutDetails)
                    }

                    else -> {} // NO-OP
                }
            }
    }

    // The refresh flag is consumed during composition, and it is reset before loading so the
    // write-triggered recomposition doesn't load again; this is also the path that the dialog's
    // Retry uses.
    if (refresh?.value == true) {
        refresh.value = false
        workoutDetailViewModel.loadWorkout(workoutId)
    }

    // This scope is shared with the sheet content, the screen and the back handler, so sheet
    // animations can be launched from click and back callbacks.
    val coroutineScope = rememberCoroutineScope()

    // Hiding the sheet clears the selected exercise.
    LaunchedEffect(bottomSheetState) {
        snapshotFlow(IsBottomSheetVisible(bottomSheetState)).collect(BottomSheetVisibilityCollector(workoutDetailViewModel))
    }

    // Intercepts back only while a workout is loaded and the sheet is visible, matching the rule
    // in confirmValueChange; otherwise the press goes to outer back handlers.
    BackHandler(enabled = workout != null && bottomSheetState.isVisible) {
        coroutineScope.launch { hideBottomSheet(bottomSheetState) }
    }

    // These two flags are remembered here so they survive recomposition of WorkoutDetailScreen,
    // which receives and changes them.
    val showRepeatDialog = remember { mutableStateOf(false) }
    val isRepeatingWorkout = remember { mutableStateOf(false) }

    Surface {
        // With sheet gestures disabled, the sheet moves only through code: show, hide and the back
        // handler.
        ModalBottomSheetLayout(
            sheetContent = {
                WorkoutDetailSheetContent(
                    viewModel = workoutDetailViewModel,
                    workoutId = workoutId,
                    isPlayingAnimation = isPlayingAnimation,
                    isPerformingRequest = isPerformingRequest,
                    selectedExercise = rememberUpdatedState(selectedExercise),
                    workoutState = rememberUpdatedState(workout),
                    coroutineScope = coroutineScope,
                    bottomSheetState = bottomSheetState
                )
            },
            sheetState = bottomSheetState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        ) {
            // Main content under the sheet; it gets the same view model, sheet state and scope, so
            // its actions can open the sheet or start the workout.
            WorkoutDetailScreen(
                modifier = modifier,
                workout = workout,
                isRepeatEnabled = isRepeatEnabled,
                backAction = backAction,
                startButtonEnabled = startButtonEnabled,
                workoutDetailViewModel = workoutDetailViewModel,
                showRepeatDialog = showRepeatDialog,
                coroutineScope = coroutineScope,
                isRepeatingWorkout = isRepeatingWorkout,
                onStartWorkoutClick = onStartWorkoutClick,
                workoutId = workoutId,
                onContinueWorkoutClick = onContinueWorkoutClick,
                onVideoClick = onVideoClick,
                selectedExercise = selectedExercise,
                bottomSheetState = bottomSheetState,
                totalTrainingCount = totalTrainingCount
            )
        }

        // Drawn after the sheet layout so it overlays it
        SdkTheme {
            // Receives the shared isPlayingAnimation state and the current workout, which may
            // still be null.
            WorkoutDetailOverlay(
                isPlayingAnimation,
                workout
            )
        }
    }
}

/**
 * Stateless layout for an already loaded workout; every action is passed out through a callback,
 * and isDisableSmartWorkouts switches between the legacy and smart layouts.
 */
@Composable
fun WorkoutDetailView(
    modifier: Modifier = Modifier,
    workout: Workout,
    isRepeatEnabled: Boolean = true,
    onComplete: (() -> Unit)? = null,
    onStartWorkoutClick: (() -> Unit)? = null,
    onContinueWorkoutClick: (() -> Unit)? = null,
    onRepeatWorkoutClick: (() -> Unit)? = null,
    backAction: (() -> Unit)? = null,
    onAlternativeWorkoutClick: ((Int) -> Unit)? = null,
    onVideoClick: (ExerciseData?) -> Unit,
    selectedExercise: ExerciseData? = null,
    startButtonEnabled: MutableState<Boolean>,
    onShowBuilder: (() -> Unit)? = null,
    onFavoriteClick: (() -> Unit)? = null,
    isDisableSmartWorkouts: Boolean,
    onWorkoutSummaryShown: (() -> Unit)? = null,
    onWorkoutDetailsShown: (() -> Unit)? = null,
) {

    // The scope and scroll state are passed to AlternativeWorkoutsList, which can drive scrolling
    // of this column.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    Surface {
        Column(
            modifier = modifier,
        ) {
            // weight(1f) gives the scrolling column all the height left over, which keeps the
            // button row below it pinned to the bottom.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .weight(1f)
            ) {
                WorkoutDetailHeader(workout = workout)

                // Legacy mode uses a header without the customizer entry or startButtonEnabled.
                if (isDisableSmartWorkouts) {
                    WorkoutHeaderLegacy(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        workout = workout,
                        onComplete = onComplete,
                        onFavoriteClick = onFavoriteClick,
                    )
                } else {
                    WorkoutHeader(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        workout = workout,
                        onCustomizerClick = onShowBuilder,
                        onFavoriteClick = onFavoriteClick,
                        startButtonEnabled = startButtonEnabled,
                        onComplete = onComplete,
                    )
                }

                // The summary appears only for a completed workout with smart workouts on; legacy
                // mode always shows the preview, even when the workout is complete.
                if (workout.isComplete && !isDisableSmartWorkouts) {

                    // LaunchedEffect(Unit) fires when this branch enters composition, so switching
                    // between summary and preview reports the new one once each time.
                    LaunchedEffect(Unit) { onWorkoutSummaryShown?.invoke() }

                    Text(
                        text = getString(getSdkStrings(), LocalizationKey.ExerciseDetails),
                        modifier = Modifier
                            .padding(16.dp)
                            .semantics(mergeDescendants = false) {},
                        style = MaterialTheme.typography.title3
                    )
                    WorkoutSummary(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        workout = workout
                    )
                } else {

                    LaunchedEffect(Unit) { onWorkoutDetailsShown?.invoke() }

                    Text(
                        text = getString(getSdkStrings(), LocalizationKey.WorkoutPreview),
                        modifier = Modifier
                            .padding(16.dp)
                            .semantics(mergeDescendants = false) {},
                        style = MaterialTheme.typography.title3
                    )
                    WorkoutPreview(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        workout = workout,
                        onVideoClick = onVideoClick,
                        isDisableSmartWorkouts = isDisableSmartWorkouts,
                    )
                }

                // In legacy mode, a selected exercise opens a dialog, and dismissing it reports a
                // null selection through onVideoClick.
                if (isDisableSmartWorkouts && selectedExercise != null) {
                    Dialog(onDismissRequest = { onVideoClick(null) }) {
                        VideoDialogContent(
                            selectedExercise = selectedExercise,
                            onVideoClick = onVideoClick
                        )
                    }
                }

                // Alternatives need three things: at least one alternative, an incomplete workout,
                // and an enabled start button, which hides them while loading.
                if (workout.alternativeWorkouts.isNotEmpty() && !workout.isComplete && startButtonEnabled.value) {
                    AlternativeWorkoutsList(
                        alternativeWorkouts = workout.alternativeWorkouts,
                        coroutineScope = coroutineScope,
                        scrollState = scrollState,
                        onAlternativeWorkoutClick = onAlternativeWorkoutClick,
                    )
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The customizer button is left out when the workout is not editable or smart
                // workouts are off.
                if (!workout.isNoEditing && !isDisableSmartWorkouts) {
                    val customizeWorkoutText = getString(getSdkStrings(), LocalizationKey.AdaCustomizeWorkout)
                    val openCustomizerText = getString(getSdkStrings(), LocalizationKey.AdaOpenWorkoutCustomizer)
                    // Ada icon button
                    IconButton(
                        onClick = {
                            onShowBuilder?.invoke()
                        },
                        modifier = Modifier
                            .padding(top = 8.dp, end = 8.dp)
                            .background(
                                color = if (startButtonEnabled.value) getColor(
                                    getSdkColors(),
                                    "primary_button_background_unselected"
                                )
                                else Color.LightGray,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .clearAndSetSemantics {
                                // Joins the two localized strings with a period and a space, so a
                                // screen reader reads them as two sentences.
                                contentDescription =
                                    "$customizeWorkoutText." +
                                            " $openCustomizerText"
                                // clearAndSetSemantics removes the icon's own semantics, so this
                                // label and role are all that accessibility services see.
                                role = Role.Button
                            },
                        enabled = startButtonEnabled.value
                    ) {
                        CustomizeIcon()
                    }
                }

                // Label choice: an incomplete workout uses buttonText; a completed one uses
                // buttonTextAlt when repeating is allowed and buttonTextClose otherwise.
                val buttonText = if (!workout.isComplete) {
                    workout.buttonText
                } else {
                    if (isRepeatEnabled) {
                        workout.buttonTextAlt
                    } else {
                        workout.buttonTextClose
                    }
                }

                // The button's semantics are replaced by its visible text, so the spoken label
                // always matches the chosen buttonText; it shares startButtonEnabled with the
                // customizer button.
                CompleteButton(
                    modifier = Modifier.clearAndSetSemantics {
                        contentDescription = buttonText
                        role = Role.Button
                    },
                    text = buttonText,
                    completed = workout.isComplete,
                    // Legacy mode (smart workouts off) starts or continues too; a completed workout repeats or goes back.
                    onButtonClick = WorkoutStartAction(
                        startButtonEnabled, isDisableSmartWorkouts, workout, isRepeatEnabled,
                        onRepeatWorkoutClick, backAction, onContinueWorkoutClick, onStartWorkoutClick
                    ),
                    enabled = startButtonEnabled.value,
                    useCompletedCheckmark = isDisableSmartWorkouts
                )
            }
        }
    }
}
