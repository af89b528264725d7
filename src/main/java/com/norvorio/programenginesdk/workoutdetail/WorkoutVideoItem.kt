package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.norvorio.programenginesdk.data.model.local.ExerciseData

@Composable
private fun WorkoutVideoItem(
    data: ExerciseData,
    onVideoClick: (ExerciseData?) -> Unit
) {
    // The click passes null, not this data, to onVideoClick.
    WorkoutVideo(
        data = data,
        // recreated only when the callback instance changes
        onVideoClick = remember(onVideoClick) { WorkoutVideoClickAction(onVideoClick) }
    )
}
