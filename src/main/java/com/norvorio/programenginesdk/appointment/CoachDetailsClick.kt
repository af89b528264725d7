/*
 * Wraps a task so invoking it sends its recommender avatar and appointment staff, as a StaffModel,
 * to an optional callback.
 */
package com.norvorio.programenginesdk.appointment

import com.norvorio.programenginesdk.data.model.local.StaffModel
import com.norvorio.programenginesdk.data.model.local.Task

internal class CoachDetailsClick(
    private val onCoachDetails: ((StaffModel) -> Unit)?,
    private val task: Task
) : () -> Unit {

    override fun invoke() {
        // With no callback this does nothing; staff is null when the task has no appointment.
        onCoachDetails?.invoke(
            StaffModel(
                avatar = task.recommenderAvatarUrl,
                staff = task.appointment?.staff
            )
        )
    }
}
