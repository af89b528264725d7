/*
 * Builds a dashboard column with up to three sections in a fixed order: a header and horizontal
 * row for the week's workouts, a header and card list for today's tasks, and a row of log buttons.
 * Each list section is driven by a Compose State, and a null value hides that whole section. Click
 * callbacks are all nullable and are passed down unchanged. Task cards get no-argument click
 * lambdas built by the private helpers at the end, which pair each callback set with its task. The
 * view model is only handed to WorkoutRowContent, which fills the workout row.
 */
package com.norvorio.programenginesdk.todayataglance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.AppointmentTaskModel
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getFont
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.theme.sdkFonts
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.uicomponents.buttons.PrimaryButton
import com.norvorio.programenginesdk.uicomponents.cards.AppointmentCard
import com.norvorio.programenginesdk.uicomponents.cards.TaskCard

/**
 * Reading each State's value inside this function makes it recompose when that value changes, so
 * callers should pass the State objects themselves, not their values read once.
 */
@Composable
internal fun TodayAtAGlanceContent(
    weekWorkouts: State<List<Task>?>,
    onHistoryClick: (() -> Unit)?,
    onSeeFullPlanClick: (() -> Unit)?,
    isHistoryEnabled: State<Boolean>,
    weekTitle: State<String>,
    viewModel: TodayAtAGlanceViewModel,
    onWorkoutCardClick: ((Int) -> Unit)?,
    onAppointmentCardClick: ((AppointmentTaskModel) -> Unit)?,
    todayTasks: State<List<Task>?>,
    onActionCardClick: ((String) -> Unit)?,
    onTipCardClick: ((Int) -> Unit)?,
    onLogActivityClick: (() -> Unit)?,
    onLogWeightClick: (() -> Unit)?,
) {

    // The 16dp spacedBy gap applies between every direct child. Each header and the section
    // content under it are separate children, so they are also 16dp apart.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only a null list hides the week section. An empty list still shows the header above an
        // empty row.
        weekWorkouts.value?.let { workouts ->
            HomeHeader(
                title = weekTitle.value,
                actionLabel = when {
                    // With history enabled, the header shows the uppercased history label, a clock
                    // icon, and calls onHistoryClick. With it disabled, the header shows the
                    // remaining label with no icon and calls onSeeFullPlanClick.
                    isHistoryEnabled.value -> sdkStrings.getString(LocalizationKey.HistoryButtonTitle)
                    else -> sdkStrings.getString(LocalizationKey.RemainingButtonTitle)
                }.uppercase(),
                action = when {
                    // The negated test keeps the action paired with the label chosen above. False
                    // selects the full-plan callback, matching the remaining label.
                    !isHistoryEnabled.value -> onSeeFullPlanClick
                    else -> onHistoryClick
                },
                actionIcon = when {
                    isHistoryEnabled.value -> R.drawable.icon_clock
                    else -> null
                }
            )
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                weekWorkoutItems(
                    workouts = workouts,
                    viewModel = viewModel,
                    onWorkoutCardClick = onWorkoutCardClick,
                    onAppointmentCardClick = onAppointmentCardClick
                )
            }
        }

        // The full-plan action appears here only when history is enabled. When it is disabled, the
        // week header already carries that action. So with both sections shown, exactly one header
        // offers it.
        todayTasks.value?.let { tasks ->
            HomeHeader(
                title = sdkStrings.getString(LocalizationKey.TodaysTasks),
                actionLabel = if (isHistoryEnabled.value)
                    sdkStrings.getString(LocalizationKey.RemainingButtonTitle).uppercase() else null,
                action = if (isHistoryEnabled.value) onSeeFullPlanClick else null,
            )
            // These cards are placed directly in the Column rather than in a lazy list, so every
            // task is composed at once. Each card gets 28dp side padding and the Column's 16dp
            // gap.
            tasks.forEach { task ->
                when (task.action) {
                    // Only this action value leads to an AppointmentCard, and every other action
                    // falls through to a TaskCard. A null duration or location reaches the card as
                    // an empty string.
                    TaskBasicResponse.AppointmentAction -> AppointmentCard(
                        modifier = Modifier.padding(horizontal = 28.dp),
                        pillar = task.pillar,
                        title = task.title,
                        staffName = task.recommender,
                        staffAvatarUrl = task.recommenderAvatarUrl,
                        startDateTime = task.startMillis,
                        duration = task.duration.orEmpty(),
                        location = task.location.orEmpty(),
                        complete = task.complete,
                        onClick = appointmentCardOnClick(onAppointmentCardClick, task)
                    )
                    else -> TaskCard(
                        modifier = Modifier
                            .padding(horizontal = 28.dp),
                        pillName = if (task.pillar.isShowingLabel) {
                            // The pill label shows only when the pillar enables it. The pill,
                            // title and card colors are always looked up from the pillar's color
                            // keys.
                            task.pillar.name
                        } else null,
                        pillNameColor = sdkColors.getColor(
                            task.pillar.cardLabelTextColor
                        ),
                        pillBackgroundColor = sdkColors.getColor(
                            task.pillar.cardLabelBackgroundColor
                        ),
                        title = task.title,
                        titleColor = sdkColors.getColor(
                            task.pillar.cardPrimaryTextColor
                        ),
                        titleStyle = sdkFonts.getFont("task_card_title"),
                        backgroundColor = sdkColors.getColor(
                            task.pillar.cardBackgroundColor
                        ),
                        posterUrl = task.posterUrl,
                        graphicUrl = task.graphicUrl,
                        showCompleteDogEar = task.complete,
                        showGradientBackground = task.action is TaskBasicResponse.WorkoutSmartAction,
                        onClick = taskCardOnClick(
                            task = task,
                            onActionCardClick = onActionCardClick,
                            onWorkoutCardClick = onWorkoutCardClick,
                            onTipCardClick = onTipCardClick,
                        )
                    )
                }
            }
        }

        // The buttons are centered as a group. If both callbacks are null, the Row stays as an
        // empty child of the Column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Each button is drawn only when its callback is non-null. The 12dp spacer follows the
            // activity button, so a lone weight button has no leading gap.
            onLogActivityClick?.let {
                PrimaryButton(
                    label = sdkStrings.getString(LocalizationKey.LogActivity),
                    onClick = onLogActivityClick
                )
                Spacer(Modifier.size(12.dp))
            }
            onLogWeightClick?.let {
                PrimaryButton(
                    label = sdkStrings.getString(LocalizationKey.LogWeight),
                    onClick = onLogWeightClick
                )
            }
        }
    }
}

/** The week's workout cards of the lazy row, between its leading and trailing spacers. */
private fun LazyListScope.weekWorkoutItems(
    workouts: List<Task>,
    viewModel: TodayAtAGlanceViewModel,
    onWorkoutCardClick: ((Int) -> Unit)?,
    onAppointmentCardClick: ((AppointmentTaskModel) -> Unit)?
) = WorkoutRowContent(workouts, viewModel, onWorkoutCardClick, onAppointmentCardClick).invoke(this)

/**
 * Wraps the nullable appointment callback and this task into the no-argument lambda the card
 * expects. The callback's nullability is passed on unchanged to AppointmentTaskClick.
 */
private fun appointmentCardOnClick(
    onAppointmentCardClick: ((AppointmentTaskModel) -> Unit)?,
    task: Task
): () -> Unit = AppointmentTaskClick(onAppointmentCardClick, task)

/**
 * Pairs the task with all three nullable callbacks so TaskCardClick can decide which one a tap
 * uses. The argument order here differs from this function's own parameter order.
 */
private fun taskCardOnClick(
    task: Task,
    onActionCardClick: ((String) -> Unit)?,
    onWorkoutCardClick: ((Int) -> Unit)?,
    onTipCardClick: ((Int) -> Unit)?
): () -> Unit = TaskCardClick(task, onActionCardClick, onWorkoutCardClick, onTipCardClick)
