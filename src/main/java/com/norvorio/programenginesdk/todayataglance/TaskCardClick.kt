/*
 * Routes a tap on a task card to one of three optional callbacks, chosen by the task's action and
 * content type.
 */
package com.norvorio.programenginesdk.todayataglance

import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse

internal class TaskCardClick(
    private val task: Task,
    private val onActionCardClick: ((String) -> Unit)?,
    private val onWorkoutCardClick: ((Int) -> Unit)?,
    private val onTipCardClick: ((Int) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        if (task.action == TaskBasicResponse.DailyLogAction || task.action == TaskBasicResponse.WeeklyCheckInAction) {
            // Daily-log and weekly check-in taps report the action object's simple class name, not
            // the card id.
            onActionCardClick?.invoke(task.action.javaClass.simpleName)
        } else {
            // Only a content type of exactly "Activity" counts as a workout; any other value is
            // sent to the tip callback.
            if (task.contentType == "Activity") {
                onWorkoutCardClick?.invoke(task.cardId)
            } else {
                onTipCardClick?.invoke(task.cardId)
            }
        }
    }
}
