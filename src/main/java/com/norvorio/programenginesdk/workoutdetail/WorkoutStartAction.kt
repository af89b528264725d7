/*
 * Disables the start button state first, then runs exactly one callback. When smart workouts are
 * on and the workout is complete, it repeats the workout if isRepeatEnabled is set and otherwise
 * goes back. In every other case, it continues a started workout or starts a new one. A null
 * callback means nothing happens after disabling.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.runtime.MutableState
import com.norvorio.programenginesdk.data.model.local.Workout

internal class WorkoutStartAction(
    private val startButtonEnabled: MutableState<Boolean>,
    private val isDisableSmartWorkouts: Boolean,
    private val workout: Workout,
    private val isRepeatEnabled: Boolean,
    private val onRepeatWorkoutClick: (() -> Unit)?,
    private val backAction: (() -> Unit)?,
    private val onContinueWorkoutClick: (() -> Unit)?,
    private val onStartWorkoutClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        startButtonEnabled.value = false

        if (!isDisableSmartWorkouts && workout.isComplete) {
            if (isRepeatEnabled) {
                onRepeatWorkoutClick?.invoke()
            } else {
                backAction?.invoke()
            }
        } else {
            if (workout.isStarted) {
                onContinueWorkoutClick?.invoke()
            } else {
                onStartWorkoutClick?.invoke()
            }
        }
    }
}
