/*
 * Packs the task's card id, completion flag, recommender avatar and appointment into an
 * AppointmentTaskModel and passes it to the optional callback. When the callback is null, the safe
 * call skips building the model.
 */
package com.norvorio.programenginesdk.fullplan

import com.norvorio.programenginesdk.data.model.local.AppointmentTaskModel
import com.norvorio.programenginesdk.data.model.local.Task

internal class FullPlanAppointmentClick(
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
