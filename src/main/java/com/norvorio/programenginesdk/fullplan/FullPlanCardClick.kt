/*
 * Routes a card tap by task. Daily-log and weekly check-in actions send the simple name of the
 * action's class to the action callback. Content type "Activity" sends the card id to the workout
 * callback, and anything else sends it to the tip callback. When the chosen callback is null, the
 * tap does nothing.
 */
package com.norvorio.programenginesdk.fullplan

import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse

internal class FullPlanCardClick(
    private val task: Task,
    private val onActionCardClick: ((String) -> Unit)?,
    private val onWorkoutCardClick: ((Int) -> Unit)?,
    private val onTipCardClick: ((Int) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        if (task.action == TaskBasicResponse.DailyLogAction || task.action == TaskBasicResponse.WeeklyCheckInAction) onActionCardClick?.invoke(
            task.action::class.java.simpleName
        )
        else if (task.contentType == "Activity") onWorkoutCardClick?.invoke(task.cardId)
        else onTipCardClick?.invoke(task.cardId)
    }
}
