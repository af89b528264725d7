/*
 * Wraps a task as a no-argument action that asks the view model to remove its card id.
 */
package com.norvorio.programenginesdk.appointment

import com.norvorio.programenginesdk.data.model.local.Task

internal class RemoveTaskClick(
    private val viewModel: TaskAppointmentViewModel,
    private val task: Task
) : () -> Unit {

    override fun invoke() {
        viewModel.removeTask(task.cardId)
    }
}
