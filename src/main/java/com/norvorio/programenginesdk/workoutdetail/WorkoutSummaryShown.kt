/*
 * Calls the optional summary-shown callback and does nothing when it is null.
 */
package com.norvorio.programenginesdk.workoutdetail

private fun WorkoutSummaryShown(
    onWorkoutSummaryShown: (() -> Unit)?
) {
    onWorkoutSummaryShown?.invoke()
}
