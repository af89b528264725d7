package com.norvorio.programenginesdk.fullplan

import com.norvorio.programenginesdk.data.model.local.AppointmentTaskModel
import com.norvorio.programenginesdk.data.model.local.Task

internal class FullPlanAppointmentClick(
    private val onAppointmentCardClick: ((AppointmentTaskModel) -> Unit)?,
    private val task: Task
) : () -> Unit {
    override fun invoke() {
        // The model is built only when clicked, and is not built at all when the callback is null.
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
