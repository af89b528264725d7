/*
 * Fills a lazy row with one card per task and picks the card type from each task's action.
 * Appointment tasks get an appointment card whose tap builds an appointment model. The
 * add-smart-workout action gets an add card whose tap logs a tracking event through the view model
 * and then reports id 0. Every other task gets a workout card whose tap passes its own card id.
 * Keys and card content both index the same list, so the list's order decides the card order.
 */
package com.norvorio.programenginesdk.todayataglance

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.AppointmentTaskModel
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.uicomponents.cards.AddSmartWorkoutCard
import com.norvorio.programenginesdk.uicomponents.cards.AppointmentCardVertical
import com.norvorio.programenginesdk.uicomponents.cards.WorkoutCardVertical

// Row of today's task cards, keyed by card id and framed by leading and trailing spacers.
internal class WorkoutRowContent(
    private val workouts: List<Task>,
    private val viewModel: TodayAtAGlanceViewModel,
    private val onWorkoutCardClick: ((Int) -> Unit)?,
    private val onAppointmentCardClick: ((AppointmentTaskModel) -> Unit)?,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // The 23 dp leading gap is its own list item, so it scrolls away together with the cards.
        lazyRow.item {
            Spacer(modifier = Modifier.width(23.dp))
        }
        val list = workouts
        // Card ids must be unique within the list, because Compose lazy lists require distinct
        // keys.
        lazyRow.items(
            count = list.size,
            key = {
                val item: Task = list[it]
                item.cardId
            },
            contentType = {
                val item: Task = list[it]
                null
            },
            itemContent = {
                val item2: Task = list[it]
                if (item2.action == TaskBasicResponse.AppointmentAction) {
                    // A missing duration is shown as an empty string, and the tap builds the same
                    // model that AppointmentTaskClick builds.
                    AppointmentCardVertical(
                        Modifier,
                        item2.pillar,
                        item2.title,
                        item2.orderText,
                        item2.recommender,
                        item2.graphicUrl,
                        item2.startMillis,
                        item2.duration ?: "",
                        complete = item2.complete,
                        onClick = {
                            onAppointmentCardClick?.invoke(
                                AppointmentTaskModel(
                                    item2.cardId,
                                    item2.complete,
                                    item2.recommenderAvatarUrl,
                                    item2.appointment,
                                ),
                            )
                        },
                    )
                } else if (item2.action == TaskBasicResponse.AddSmartWorkout) {
                    // The label is looked up again each time this item composes and is uppercased
                    // without regard to locale.
                    val upperCase = getString(
                        getSdkStrings(),
                        LocalizationKey.AddCustomWorkout,
                    ).uppercase()
                    // The click lambda is remembered with onWorkoutCardClick as its only key, so
                    // it is rebuilt only when that callback changes.
                    AddSmartWorkoutCard(
                        Modifier,
                        upperCase,
                        remember(onWorkoutCardClick) {
                            {
                                // The tap sends the create-started event; the add card always
                                // reports card id 0, never its own id.
                                viewModel.trackEvent(TrackingEvent.WorkoutCreateStarted)
                                onWorkoutCardClick?.invoke(0)
                            }
                        },
                    )
                } else {
                    val pillar = item2.pillar
                    val title = item2.title
                    val orderText = item2.orderText
                    val graphicUrl = item2.graphicUrl
                    val complete = item2.complete
                    // The last argument marks the card as a smart workout when the task's action
                    // is a WorkoutSmartAction.
                    WorkoutCardVertical(
                        Modifier,
                        pillar,
                        title,
                        orderText,
                        graphicUrl,
                        complete,
                        {
                            onWorkoutCardClick?.invoke(item2.cardId)
                        },
                        item2.location,
                        item2.startTime,
                        item2.duration,
                        item2.action is TaskBasicResponse.WorkoutSmartAction,
                    )
                }
            },
        )
        // The 13 dp trailing gap mirrors the leading spacer and ends the scrollable row.
        lazyRow.item {
            Spacer(modifier = Modifier.width(13.dp))
        }
    }
}
