/*
 * Calls the optional details-shown callback and does nothing when it is null.
 */
package com.norvorio.programenginesdk.workoutdetail

private fun WorkoutDetailsShown(
    onWorkoutDetailsShown: (() -> Unit)?
) {
    onWorkoutDetailsShown?.invoke()
}
