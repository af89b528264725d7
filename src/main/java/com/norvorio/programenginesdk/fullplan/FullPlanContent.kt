/*
 * Renders a full-plan screen: a weekly calendar header with previous and next week controls, then
 * a vertically scrolling list of the selected day's task cards followed by a horizontal row of the
 * week's workouts. All data arrives as Compose State holders whose values are read during
 * composition, so a change to any of them recomposes the affected sections. Day selection and week
 * paging are passed to the view model through the FullPlanDaySelected, FullPlanPreviousWeek and
 * FullPlanNextWeek handlers. Card taps reach the optional callbacks through
 * FullPlanAppointmentClick, FullPlanCardClick and FullPlanWeekRow.
 */
package com.norvorio.programenginesdk.fullplan

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.AppointmentTaskModel
import com.norvorio.programenginesdk.data.model.local.CalendarDay
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getFont
import com.norvorio.programenginesdk.theme.getSdkColors
import com.norvorio.programenginesdk.theme.getSdkFonts
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.getTitle2
import com.norvorio.programenginesdk.uicomponents.cards.AppointmentCard
import com.norvorio.programenginesdk.uicomponents.cards.TaskCard

/**
 * Every State parameter holds a nullable value, and each section checks its value for null before
 * drawing anything. The click callbacks are also nullable and are handed to the handler objects
 * unchanged.
 */
@Composable
internal fun FullPlanContent(
    daysList: State<List<CalendarDay>?>,
    viewModel: FullPlanViewModel,
    selectedDay: State<String?>,
    isLoading: State<Boolean?>,
    dayTasks: State<List<Task>?>,
    weekWorkouts: State<List<Task>?>,
    onAppointmentCardClick: ((AppointmentTaskModel) -> Unit)?,
    onActionCardClick: ((String) -> Unit)?,
    onWorkoutCardClick: ((Int) -> Unit)?,
    onTipCardClick: ((Int) -> Unit)?,
    weekTitle: State<String?>
) {

    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {

        // The whole header (calendar, week arrows and divider) is drawn only when daysList holds a
        // non-null list. An empty list still shows it.
        daysList.value?.let {
            Box(modifier = Modifier,
                contentAlignment = Alignment.TopStart) {

                // The result is compared with true, so a null answer hides the background just as
                // false does.
                if (viewModel.showCalendarBackground() == true) {
                    // The image is the first child of the Box, so the calendar drawn after it sits
                    // on top. FillBounds stretches the image to the full width without keeping its
                    // aspect ratio.
                    Image(
                        painter = painterResource(
                            viewModel.sdkCalendarBackground()
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillBounds
                    )
                }

                // The selected date may be null. In that case the null is passed on as is.
                WeeklyCalendar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    scheduleList = it,
                    selectedDate = selectedDay.value,
                    onCardClick = FullPlanDaySelected(viewModel),
                    paintToday = viewModel.paintToday(),
                    showDayPillars = viewModel.showDayPillars()
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both arrows are disabled only while isLoading holds exactly true, so a null
                // loading value leaves them enabled. While a load is in progress, week paging
                // cannot be triggered.
                ArrowTextComponent(
                    text = getSdkStrings().getString(LocalizationKey.ActionPreviousWeek),
                    isArrowPointingRight = false,
                    isDisabled = isLoading.value == true,
                    onClick = FullPlanPreviousWeek(viewModel)
                )
                ArrowTextComponent(
                    text = getSdkStrings().getString(LocalizationKey.ActionNextWeek),
                    isArrowPointingRight = true,
                    isDisabled = isLoading.value == true,
                    onClick = FullPlanNextWeek(viewModel)
                )
            }

            Divider(modifier = Modifier.padding(bottom = 25.dp))
        }

        // The task area scrolls vertically. spacedBy(12.dp) places 12 dp between every child,
        // including the empty-state text, each card, the week title and the LazyRow.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        )
        {
            // The empty message needs both lists to be non-null and empty. For example, if
            // dayTasks is [] and weekWorkouts is null, the condition is false and nothing is
            // shown.
            if (
                dayTasks.value?.isEmpty() == true &&
                weekWorkouts.value?.isEmpty() == true
            ) {
                Text(
                    text = getSdkStrings().getString(LocalizationKey.NoTasksTitle),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.getTitle2(),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 8.dp)
                        .padding(horizontal = 28.dp)
                )
            }

            dayTasks.value?.let {
                // Each task in the day list becomes one card, in list order. An action equal to
                // TaskBasicResponse.AppointmentAction gets an AppointmentCard, and every other
                // action gets a TaskCard.
                it.forEach { taskModel ->

                    if (taskModel.action == TaskBasicResponse.AppointmentAction) {
                        // A missing duration or location is replaced with an empty string, so the
                        // card always receives non-null text for both.
                        AppointmentCard(
                            modifier = Modifier.padding(horizontal = 28.dp),
                            pillar = taskModel.pillar,
                            title = taskModel.title,
                            staffName = taskModel.recommender,
                            staffAvatarUrl = taskModel.recommenderAvatarUrl,
                            startDateTime = taskModel.startMillis,
                            duration = taskModel.duration ?: "",
                            location = taskModel.location ?: "",
                            complete = taskModel.complete,
                            onClick = FullPlanAppointmentClick(onAppointmentCardClick, taskModel)
                        )
                    } else {
                        // pillName becomes null when the pillar's isShowingLabel is false. All
                        // colours come from keys on the pillar, resolved through the SDK colour
                        // table. Only actions of type WorkoutSmartAction get the gradient
                        // background, and completed tasks show the dog-ear.
                        TaskCard(
                            modifier = Modifier.padding(horizontal = 28.dp),
                            pillName = taskModel.pillar.name.takeIf { taskModel.pillar.isShowingLabel },
                            pillNameColor = getSdkColors().getColor(
                                taskModel.pillar.cardLabelTextColor
                            ),
                            pillBackgroundColor = getSdkColors().getColor(
                                taskModel.pillar.cardLabelBackgroundColor
                            ),
                            title = taskModel.title,
                            titleColor = getSdkColors().getColor(
                                taskModel.pillar.cardPrimaryTextColor
                            ),
                            titleStyle = getSdkFonts().getFont("task_card_title"),
                            backgroundColor = getSdkColors().getColor(
                                taskModel.pillar.cardBackgroundColor
                            ),
                            posterUrl = taskModel.posterUrl,
                            graphicUrl = taskModel.graphicUrl,
                            showCompleteDogEar = taskModel.complete,
                            showGradientBackground = taskModel.action is TaskBasicResponse.WorkoutSmartAction,
                            onClick = FullPlanCardClick(
                                taskModel,
                                onActionCardClick,
                                onWorkoutCardClick,
                                onTipCardClick
                            )
                        )
                    }
                }
            }

            // The weekly section appears only for a non-null, non-empty workout list. Its title
            // falls back to an empty string when weekTitle holds null.
            if (weekWorkouts.value?.isNotEmpty() == true) {
                Text(
                    text = weekTitle.value ?: "",
                    color = Color.Black,
                    style = MaterialTheme.typography.getTitle2(),
                    modifier = Modifier.padding(start = 28.dp, top = 8.dp, end = 28.dp)
                )

                // FullPlanWeekRow receives the State holder itself rather than its current value.
                // The row items are spaced 12 dp apart.
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
                    content = FullPlanWeekRow(weekWorkouts, viewModel, onWorkoutCardClick, onAppointmentCardClick)
                )

                // At the bottom of the scroll, this spacer adds 16 dp on top of the 12 dp gap from
                // spacedBy.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
