/*
 * Shows the loading placeholder only while the animation flag is set and no workout has arrived.
 * WorkoutDetailOverlay wraps the plain workout value with rememberUpdatedState so the private
 * composable can read it as State.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

import com.norvorio.programenginesdk.data.model.local.Workout

@Composable
private fun WorkoutDetailLoadingOverlay(
    isPlayingAnimation: MutableState<Boolean>,
    workout: State<Workout?>
) {
    // Visibility turns false as soon as the workout becomes non-null or the flag clears, and that
    // change starts the fade-out.
    AnimatedVisibility(
        isPlayingAnimation.value && workout.value == null,
        enter = fadeIn(initialAlpha = 0f),
        exit = fadeOut(targetAlpha = 0f)
    ) {
        WorkoutDetailsLoadingPlaceholder()
    }
}

@Composable
internal fun WorkoutDetailOverlay(isPlayingAnimation: MutableState<Boolean>, workout: Workout?) =
    WorkoutDetailLoadingOverlay(isPlayingAnimation, rememberUpdatedState(workout))
