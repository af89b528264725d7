/*
 * No-argument callback that asks the view model to toggle its manually-completed state.
 */
package com.norvorio.programenginesdk.workoutdetail

internal class ToggleManuallyCompletedAction(
    private val viewModel: WorkoutDetailViewModel
) : () -> Unit {
    override operator fun invoke() {
        viewModel.toggleManuallyCompleted()
    }
}
