/*
 * Draws one week-row card by index, choosing the card from the task's action. Appointment actions
 * get a vertical appointment card, AddSmartWorkout gets the create-workout button, and every other
 * action gets a vertical workout card. The click handlers are small callable classes built here
 * from the task and the callbacks passed in.
 */
package com.norvorio.programenginesdk.fullplan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.AppointmentTaskModel
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.uicomponents.cards.AddSmartWorkoutCard
import com.norvorio.programenginesdk.uicomponents.cards.AppointmentCardVertical
import com.norvorio.programenginesdk.uicomponents.cards.WorkoutCardVertical

internal class FullPlanIndexedItem(
    private val items: List<Task>,
    private val viewModel: FullPlanViewModel,
    private val onWorkoutCardClick: ((Int) -> Unit)?,
    private val onAppointmentCardClick: ((AppointmentTaskModel) -> Unit)?
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws when index is outside 0 until items.size; the week row passes count = items.size,
        // so indices stay in range.
        val task = items[index]

        when (task.action) {
            TaskBasicResponse.AppointmentAction -> {
                // A task with no duration gives this card an empty string, while the workout card
                // below receives the nullable duration unchanged.
                AppointmentCardVertical(
                    badge = task.pillar,
                    title = task.title,
                    orderText = task.orderText,
                    staffName = task.recommender,
                    staffAvatarUrl = task.recommenderAvatarUrl,
                    startDateTime = task.startMillis,
                    duration = task.duration ?: "",
                    onClick = FullPlanAppointmentClickAlt(
                        onAppointmentCardClick,
                        task
                    ),
                    complete = task.complete
                )
            }

            TaskBasicResponse.AddSmartWorkout -> {
                // The click sends the create-started event, once per tap.
                AddSmartWorkoutCard(
                    title = getString(getSdkStrings(), LocalizationKey.AddCustomWorkout)
                        .uppercase(),
                    onClick = remember(onWorkoutCardClick) {
                        // Reused across recompositions until onWorkoutCardClick changes; viewModel
                        // is not a remember key, so a different view model alone would not rebuild
                        // this handler.
                        FullPlanAddWorkoutClick(viewModel, onWorkoutCardClick)
                    }
                )
            }

            else -> {
                // These handlers are rebuilt on each recomposition. isWorkoutSmart is true only
                // for WorkoutSmartAction; other actions still get this card, without the flag.
                WorkoutCardVertical(
                    badge = task.pillar,
                    title = task.title,
                    orderText = task.orderText,
                    graphicUrl = task.graphicUrl,
                    complete = task.complete,
                    onClick = FullPlanWorkoutClick(onWorkoutCardClick, task),
                    location = task.location,
                    startTime = task.startTime,
                    duration = task.duration,
                    isWorkoutSmart = task.action is TaskBasicResponse.WorkoutSmartAction
                )
            }
        }
    }
}
