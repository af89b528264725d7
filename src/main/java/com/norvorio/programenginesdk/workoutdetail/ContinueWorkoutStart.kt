/*
 * Runs the continue-workout path as one suspend call. It asks the view model to start the workout,
 * then passes the returned build token, the ids, the title and two newly built tracking events to
 * the optional click callback, and finally re-enables the start button. The steps run strictly in
 * that order, so the callback only sees the token after the start request has finished.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.model.local.Workout

/**
 * Starts the selected workout, reports the continue click with its tracking
 * events and re-enables the start button.
 */
internal suspend fun continueWorkoutStart(
    viewModel: WorkoutDetailViewModel,
    selectedWorkoutId: Int,
    workout: Workout,
    onContinueWorkoutClick: ((Int?, Int?, Int?, String, TrackingEvent.WorkoutStarted, TrackingEvent.WorkoutCompleted) -> Unit)?,
    workoutState: State<Workout?>,
    startButtonEnabled: MutableState<Boolean>,
) {
    // Suspends until the view model has started the workout. The Int? it returns is passed to the
    // callback as the build token, so the callback has to come after this call.
    val buildToken = viewModel.workoutStart(
        selectedWorkoutId,
        workout.assignmentId,
        workout.buildToken
    )
    // When the callback is null nothing is reported, but the button is still re-enabled below.
    // Lists are joined with joinToString's default ", " separator, so ["Legs", "Core"] becomes
    // "Legs, Core" and an empty list becomes "". Null location, duration and intensity become "".
    // streamId and workoutSource are read from workoutState at this moment. If its value or
    // smartSettings is null, streamId is null, and workoutSource is "Smart Workout" only when
    // isSmartWorkout is exactly true. The completed event carries zero values for time, heart rate
    // and calories.
    onContinueWorkoutClick?.invoke(
        selectedWorkoutId,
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
    // Runs only after workoutStart and the callback have returned; if either throws, the button
    // keeps its previous value.
    startButtonEnabled.value = true
}
