/*
 * Workout card tap handler that passes the task's card id to the optional workout callback and
 * does nothing when that callback is null.
 */
package com.norvorio.programenginesdk.fullplan

import com.norvorio.programenginesdk.data.model.local.Task

internal class FullPlanWorkoutClick(
    private val onWorkoutCardClick: ((Int) -> Unit)?,
    private val task: Task
) : () -> Unit {
    override fun invoke() {
        onWorkoutCardClick?.invoke(task.cardId)
    }
}
