/*
 * Confirms a workout repeat from the dialog. It hides the dialog, then launches a coroutine that
 * starts the workout through the view model. The start result goes to the optional start callback,
 * together with started and completed tracking events built from the workout. The start button
 * flag is set back to true only as the last step of that coroutine, after the callback has run.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.model.local.Workout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RepeatWorkoutConfirmAction(
    private val coroutineScope: CoroutineScope,
    private val showRepeatDialogState: MutableState<Boolean>,
    private val viewModel: WorkoutDetailViewModel,
    private val workout: Workout,
    private val onStartWorkoutClick: ((Int?, Int, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)?,
    private val startButtonEnabled: MutableState<Boolean>,
    private val workoutState: State<Workout?>,
) : () -> Unit {
    override fun invoke() {
        // This is set synchronously before the launch, so the dialog closes at once while the
        // suspending workoutStart call is still pending.
        showRepeatDialogState.value = false
        coroutineScope.launch {
            // Most values come from the workout captured at construction. Only the smart stream id
            // and the workout label read the live workoutState. When its value is null they fall
            // back to a null stream id and "Coach Workout".
            val taskId = workout.taskId
            val assignmentId = workout.assignmentId
            val buildToken = workout.buildToken
            // This suspends until the view model returns a start result, which becomes the
            // callback's third argument. Each call to invoke launches its own start request.
            val startResult = viewModel.workoutStart(taskId, assignmentId, buildToken)

            // Arguments: taskId, trainingWorkoutId, start result, title, started event, completed event
            onStartWorkoutClick?.invoke(
                workout.taskId,
                workout.trainingWorkoutId,
                startResult,
                workout.title, TrackingEvent.WorkoutStarted(
                    properties = TrackingEvent.WorkoutStarted.Properties(
                        workout.title,
                        workout.workoutId,
                        workout.workoutType,
                        workout.workoutBodyParts.joinToString { it },
                        workout.equipment.joinToString { it },
                        workout.location ?: "",
                        workout.duration ?: "",
                        workout.intensity ?: "",
                        viewModel.getBrand(),
                        emptyList(),
                        workout.programId,
                        workout.programName,
                        workout.assignmentId,
                        workout.videoUri != null,
                        workout.isStarted,
                        workout.taskId,
                        workoutState.value?.smartSettings?.streamId,
                        if (workoutState.value?.isSmartWorkout == true) "Smart Workout" else "Coach Workout",
                    )
                ), TrackingEvent.WorkoutCompleted(
                    properties = TrackingEvent.WorkoutCompleted.Properties(
                        workout.title,
                        workout.assignmentId,
                        workout.workoutType,
                        workout.workoutBodyParts.joinToString { it },
                        workout.equipment.joinToString { it },
                        workout.location ?: "",
                        workout.duration ?: "",
                        workout.intensity ?: "",
                        viewModel.getBrand(),
                        emptyList(),
                        0,
                        0,
                        workout.programId,
                        workout.programName,
                        0,
                        0,
                    )
                )
            )

            // This runs once the callback has returned, or straight away when onStartWorkoutClick
            // is null. The button comes back only after a start result has been obtained.
            startButtonEnabled.value = true // Reset the flag
        }
    }
}
