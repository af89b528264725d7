/*
 * No-argument callback that passes the WorkoutDetails tracking screen to the view model's
 * trackScreen method when invoked.
 */
package com.norvorio.programenginesdk.workoutdetail

import com.norvorio.programenginesdk.data.model.local.TrackingScreen

internal class TrackWorkoutDetailsScreen(
    private val viewModel: WorkoutDetailViewModel
) : () -> Unit {
    override operator fun invoke() {
        viewModel.trackScreen(TrackingScreen.WorkoutDetails)
    }
}
