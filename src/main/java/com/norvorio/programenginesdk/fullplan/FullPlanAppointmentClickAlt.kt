package com.norvorio.programenginesdk.fullplan

import com.norvorio.programenginesdk.data.model.local.AppointmentTaskModel
import com.norvorio.programenginesdk.data.model.local.Task

internal class FullPlanAppointmentClickAlt(
    private val onAppointmentCardClick: ((AppointmentTaskModel) -> Unit)?,
    private val task: Task
) : () -> Unit {
    override fun invoke() {
        // Same as FullPlanAppointmentClick: the model is built only on click, and never when the
        // callback is null.
        onAppointmentCardClick?.invoke(
            AppointmentTaskModel(
                cardId = task.cardId,
                complete = task.complete,
                recommenderImage = task.recommenderAvatarUrl,
                appointmentTask = task.appointment
            )
        )
    }
}
