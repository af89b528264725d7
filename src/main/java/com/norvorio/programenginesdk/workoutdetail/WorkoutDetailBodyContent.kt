/*
 * Renders the body of the workout detail screen by passing WorkoutDetailView a callback for each
 * user action, and by showing a repeat-confirmation dialog on top of it while showRepeatDialog is
 * true. Most callbacks forward to WorkoutDetailViewModel and log a tracking screen or event. The
 * caller's Compose state holders are shared with helper actions such as WorkoutDetailStartClick
 * and RepeatWorkoutConfirmAction, so the view, the dialog and those helpers all read and write the
 * same flags. Tapping start can set showRepeatDialog, which brings up the dialog on the next
 * recomposition. Its "No" and "Yes" buttons then close it, and "Yes" also goes on to start the
 * workout.
 */
package com.norvorio.programenginesdk.workoutdetail

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.model.local.TrackingScreen
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.ui.theme.GrayBackground
import com.norvorio.programenginesdk.ui.theme.PureWhite
import com.norvorio.programenginesdk.ui.theme.White
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes plain values and also MutableState and State holders. The holders must be the same
 * instances the surrounding screen observes, because writes made here (for example to
 * startButtonEnabled or showRepeatDialog) only show up where those exact objects are read.
 */
internal class WorkoutDetailBodyContent(
    private val modifier: Modifier,
    private val workout: Workout,
    private val isRepeatEnabled: Boolean,
    private val backAction: () -> Unit,
    private val startButtonEnabled: MutableState<Boolean>,
    private val viewModel: WorkoutDetailViewModel,
    private val showRepeatDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val isRepeatingWorkout: MutableState<Boolean>,
    private val onStartWorkoutClick: ((Int?, Int?, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)?,
    private val workoutState: State<Workout?>,
    private val workoutId: Int,
    private val onContinueWorkoutClick: ((Int?, Int?, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)?,
    private val onVideoClick: ((ExerciseData?) -> Unit)?,
    private val selectedExercise: State<ExerciseData?>,
    private val bottomSheetState: ModalBottomSheetState,
    private val trainingCount: State<Int>,
) {
    /**
     * As an operator, invoke lets an instance be called like a composable function. It reads
     * selectedExercise.value, showRepeatDialog.value and trainingCount.value during composition,
     * so a change to any of them recomposes this content.
     */
    @Composable
    operator fun invoke() {
        // Repeat is offered only when both conditions hold: the caller enables it and the workout
        // is not marked isNoRepeating. For example, isRepeatEnabled = true with isNoRepeating =
        // true passes false.
        WorkoutDetailView(
            modifier = modifier,
            workout = workout,
            isRepeatEnabled = isRepeatEnabled && !workout.isNoRepeating,
            onComplete = ToggleManuallyCompletedAction(viewModel),
            backAction = backAction,
            // A repeated workout asks for confirmation first; otherwise it starts at once.
            onStartWorkoutClick = WorkoutDetailStartClick(
                isRepeatingWorkout, showRepeatDialog, coroutineScope, viewModel, workout,
                onStartWorkoutClick, workoutState, startButtonEnabled
            ),
            onContinueWorkoutClick = {
                coroutineScope.launch {
                    // The id comes from the latest workoutState when it has a taskId, and
                    // otherwise from the constructor's workoutId. The call runs in a coroutine
                    // launched from coroutineScope, not inside the click handler itself.
                    continueWorkoutStart(
                        viewModel, workoutState.value?.taskId ?: workoutId, workout,
                        onContinueWorkoutClick, workoutState, startButtonEnabled
                    )
                }
            },
            onRepeatWorkoutClick = {
                isRepeatingWorkout.value = true
                viewModel.repeatWorkout()
            },
            onAlternativeWorkoutClick = {
                viewModel.selectAlternativeWorkout(it)
                viewModel.trackScreen(TrackingScreen.AlternativeWorkoutDetails)
            },
            onVideoClick = {
                if (it != null) {
                    // The external video callback and the preview tracking run only for a real
                    // exercise. setSelectedExercise below is still called with whatever arrives,
                    // including null.
                    onVideoClick?.invoke(it)
                    // Tracked after the host callback has been invoked, so the preview screen is
                    // logged once the host has handled the click.
                    viewModel.trackScreen(TrackingScreen.ExercisePreview)
                }
                viewModel.setSelectedExercise(it)
            },
            selectedExercise = selectedExercise.value,
            startButtonEnabled = startButtonEnabled,
            onShowBuilder = {
                viewModel.trackEvent(TrackingEvent.WorkoutCustomizeStarted)
                coroutineScope.launch {
                    // ModalBottomSheetState.show suspends while the sheet animates open. The
                    // customizer screen is therefore tracked only after show returns, and it is
                    // not tracked if the coroutine is cancelled first.
                    bottomSheetState.show()
                    viewModel.trackScreen(TrackingScreen.WorkoutCustomizer)
                }
            },
            onFavoriteClick = {
                val currentWorkout = workoutState.value
                viewModel.reverseFavorite(currentWorkout?.taskId, currentWorkout?.isLiked)
            },
            isDisableSmartWorkouts = viewModel.isDisableSmartWorkouts(),
            onWorkoutSummaryShown = {
                viewModel.trackScreen(TrackingScreen.WorkoutSummary)
            },
            onWorkoutDetailsShown = TrackWorkoutDetailsScreen(viewModel)
        )

        // The dialog is part of the composition only while this flag is true. Any code that sets
        // it to false removes the dialog on the next recomposition.
        if (showRepeatDialog.value) {
            // The body text depends on trainingCount. A value of zero or less asks "Do you want to
            // start it again?", while a value of 3 reads "You already did this workout 3 times.
            // Would you like to do it again?" with a line break after "workout".
            AlertDialog(
                onDismissRequest = remember(showRepeatDialog) {
                    {
                        // Runs when the dialog is dismissed by back press or an outside tap, both
                        // enabled in DialogProperties. The lambda is remembered per state
                        // instance, so recompositions reuse it.
                        showRepeatDialog.value = false
                    }
                },
                buttons = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // "No" closes the dialog and sets startButtonEnabled back to true, so the
                        // start button can be tapped again.
                        Button(
                            onClick = {
                                showRepeatDialog.value = false
                                startButtonEnabled.value = true
                            },
                            colors = ButtonDefaults.buttonColors(backgroundColor = White),
                            shape = RoundedCornerShape(size = 4.dp)
                        ) {
                            // Both buttons use the same label style: 12sp bold, one line with an
                            // ellipsis, and GrayBackground text on a White button.
                            Text(
                                text = "No",
                                fontSize = 12.sp,
                                color = GrayBackground,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                        // This action receives the same scope, dialog flag, start-button flag and
                        // workoutState as the main start click, so its changes are seen by the
                        // view above.
                        Button(
                            // "Yes" closes the dialog and starts the repeated workout.
                            onClick = RepeatWorkoutConfirmAction(
                                coroutineScope, showRepeatDialog, viewModel, workout,
                                onStartWorkoutClick, startButtonEnabled, workoutState
                            ),
                            colors = ButtonDefaults.buttonColors(backgroundColor = White),
                            shape = RoundedCornerShape(size = 4.dp),
                        ) {
                            Text(
                                text = "Yes",
                                fontSize = 12.sp,
                                color = GrayBackground,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                },
                title = {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = "Repeat workout",
                        color = PureWhite,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                text = {
                    val message = if (trainingCount.value <= 0) {
                        "Do you want to start it again?"
                    } else {
                        "You already did this workout\n ${trainingCount.value} times. Would you like to do it again?"
                    }

                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = message,
                        color = PureWhite,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                shape = RoundedCornerShape(8.dp),
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true
                )
            )
        }
    }
}
