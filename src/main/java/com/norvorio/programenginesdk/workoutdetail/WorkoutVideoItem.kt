/*
 * Shows the video for one exercise and ties its dismissal to the video callback, which is called
 * with null.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.norvorio.programenginesdk.data.model.local.ExerciseData

@Composable
private fun WorkoutVideoItem(
    data: ExerciseData,
    onVideoClick: (ExerciseData?) -> Unit
) {
    // Keeping the same dismiss action instance across recompositions avoids handing WorkoutVideo a
    // new object each time.
    WorkoutVideo(
        exercise = data,
        // recreated only when the callback instance changes
        onDismiss = remember(onVideoClick) { WorkoutVideoClickAction(onVideoClick) }
    )
}

@Composable
internal fun VideoDialogContent(selectedExercise: ExerciseData, onVideoClick: (ExerciseData?) -> Unit) =
    WorkoutVideoItem(selectedExercise, onVideoClick)
