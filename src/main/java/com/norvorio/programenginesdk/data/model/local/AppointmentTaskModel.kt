/*
 * Pairs a task id and completion flag with an optional staff avatar string and optional remote
 * Appointment.
 */
package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.data.model.remote.Appointment

data class AppointmentTaskModel(
    val taskId: Int,
    val complete: Boolean,
    val staffAvatar: String?,
    val appointment: Appointment?
)
