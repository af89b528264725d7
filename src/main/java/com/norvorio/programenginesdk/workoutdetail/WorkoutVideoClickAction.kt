/*
 * A no-argument action that reports a video click with a null exercise and serves as the video
 * dialog's dismiss handler.
 */
package com.norvorio.programenginesdk.workoutdetail

import com.norvorio.programenginesdk.data.model.local.ExerciseData

internal class WorkoutVideoClickAction(
    private val onVideoClick: (ExerciseData?) -> Unit
) : () -> Unit {
    override fun invoke() {
        onVideoClick(null)
    }
}
