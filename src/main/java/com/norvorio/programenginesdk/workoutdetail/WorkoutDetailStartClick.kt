/*
 * Handles the start-workout click as a function object. Invoking it either opens the repeat dialog
 * or launches a coroutine. That coroutine starts the workout through the view model, reports it to
 * the optional callback with the resulting build token and two tracking events, and re-enables the
 * start button. The Compose states are shared with whoever created them: this class writes
 * showRepeatDialog and startButtonEnabled and only reads isRepeatingWorkout and workoutState. The
 * workout and the callback are fixed when the instance is built.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.model.local.Workout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler for "Start workout". When the workout is being repeated it
 * shows the repeat dialog instead of starting the workout.
 */
internal class WorkoutDetailStartClick(
    private val isRepeatingWorkout: MutableState<Boolean>,
    private val showRepeatDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: WorkoutDetailViewModel,
    private val workout: Workout,
    private val onStartWorkoutClick: ((Int?, Int?, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)?,
    private val workoutState: State<Workout?>,
    private val startButtonEnabled: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Implementing () -> Unit lets an instance be passed wherever a plain no-argument click lambda
     * is expected. Each call delegates to startOrShowRepeat.
     */
    override fun invoke() {
        startOrShowRepeat()
    }

    /**
     * Returns right away on both branches; the start work itself runs later inside coroutineScope.
     */
    fun startOrShowRepeat() {
        // isRepeatingWorkout is read at click time. When it is true, no start request, callback or
        // tracking event happens, and startButtonEnabled is left unchanged.
        if (isRepeatingWorkout.value) {
            showRepeatDialog.value = true
        } else {
            // The launched job belongs to coroutineScope. If that scope is cancelled before the
            // job finishes, the callback and the button reset may never run.
            coroutineScope.launch {
                // The workout's taskId is the first argument here and is also passed to the
                // callback first. The returned Int? becomes the build token argument.
                val buildToken = viewModel.workoutStart(
                    workout.taskId, workout.assignmentId, workout.buildToken
                )
                // Event properties are built as in the continue path: lists are joined with ", "
                // and null text fields become "". streamId and workoutSource are taken from
                // workoutState when the coroutine reaches this line, so any change between the
                // click and this point shows up in the events. The completed event again carries
                // zeroed time, heart-rate and calorie values.
                onStartWorkoutClick?.invoke(
                    workout.taskId,
                    workout.trainingWorkoutId,
                    buildToken,
                    workout.title,
                    TrackingEvent.WorkoutStarted(
                        properties = TrackingEvent.WorkoutStarted.Properties(
                            workoutName = workout.title,
                            workoutId = workout.workoutId,
                            workoutType = workout.workoutType,
                            workoutBodyPart = workout.workoutBodyParts.joinToString { it },
                            workoutEquipment = workout.equipment.joinToString { it },
                            workoutLocation = workout.location ?: "",
                            workoutDuration = workout.duration ?: "",
                            workoutIntensity = workout.intensity ?: "",
                            workoutPublisher = viewModel.getBrand(),
                            workoutTags = emptyList(),
                            programId = workout.programId,
                            programName = workout.programName,
                            assignmentId = workout.assignmentId,
                            hasVideo = workout.videoUri != null,
                            isStarted = workout.isStarted,
                            taskId = workout.taskId,
                            streamId = workoutState.value?.smartSettings?.streamId,
                            workoutSource = if (workoutState.value?.isSmartWorkout == true) "Smart Workout" else "Coach Workout"
                        )
                    ),
                    TrackingEvent.WorkoutCompleted(
                        properties = TrackingEvent.WorkoutCompleted.Properties(
                            workoutName = workout.title,
                            workoutId = workout.assignmentId,
                            workoutType = workout.workoutType,
                            workoutBodyPart = workout.workoutBodyParts.joinToString { it },
                            workoutEquipment = workout.equipment.joinToString { it },
                            workoutLocation = workout.location ?: "",
                            workoutDuration = workout.duration ?: "",
                            workoutIntensity = workout.intensity ?: "",
                            workoutPublisher = viewModel.getBrand(),
                            workoutTags = emptyList(),
                            completedSeconds = 0,
                            completedMinutes = 0,
                            programId = workout.programId,
                            programName = workout.programName,
                            averageHeartRate = 0,
                            caloriesBurned = 0
                        )
                    )
                )
                // Reached only if workoutStart and the callback both complete without throwing;
                // otherwise the button keeps its earlier value.
                startButtonEnabled.value = true
            }
        }
    }
}
