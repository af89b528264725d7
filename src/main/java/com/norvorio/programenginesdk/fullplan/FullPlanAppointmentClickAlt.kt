/*
 * Builds the same AppointmentTaskModel from the task as FullPlanAppointmentClick and hands it to
 * the optional callback. This variant is the one the week row's appointment cards use, and a null
 * callback makes the tap do nothing.
 */
package com.norvorio.programenginesdk.fullplan

import com.norvorio.programenginesdk.data.model.local.AppointmentTaskModel
import com.norvorio.programenginesdk.data.model.local.Task

internal class FullPlanAppointmentClickAlt(
    private val onAppointmentCardClick: ((AppointmentTaskModel) -> Unit)?,
    private val task: Task
) : () -> Unit {
    override fun invoke() {
        onAppointmentCardClick?.invoke(
            AppointmentTaskModel(
                taskId = task.cardId,
                complete = task.complete,
                staffAvatar = task.recommenderAvatarUrl,
                appointment = task.appointment
            )
        )
    }
}
