/*
 * Turns an optional show-builder callback into a plain action that does nothing when the callback
 * is null.
 */
package com.norvorio.programenginesdk.workoutdetail

private class WorkoutBuilderShowAction(
    private val onShowBuilder: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onShowBuilder?.invoke()
    }
}
