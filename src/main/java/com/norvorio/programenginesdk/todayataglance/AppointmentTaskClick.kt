/*
 * Turns a task and an optional appointment callback into a no-argument click handler that passes
 * the task's appointment details on.
 */
package com.norvorio.programenginesdk.todayataglance

import com.norvorio.programenginesdk.data.model.local.AppointmentTaskModel
import com.norvorio.programenginesdk.data.model.local.Task

internal class AppointmentTaskClick(
    private val onAppointmentCardClick: ((AppointmentTaskModel) -> Unit)?,
    private val task: Task,
) : () -> Unit {
    override fun invoke() {
        // A null callback makes the click a no-op, and no model is built then.
        onAppointmentCardClick?.invoke(
            AppointmentTaskModel(
                task.cardId,
                task.complete,
                task.recommenderAvatarUrl,
                task.appointment,
            ),
        )
    }
}
