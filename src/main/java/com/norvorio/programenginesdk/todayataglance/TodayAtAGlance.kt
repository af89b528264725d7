package com.norvorio.programenginesdk.todayataglance

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvorio.programenginesdk.builder.minimumTouchTargetSize
import com.norvorio.programenginesdk.data.model.local.AppointmentTaskModel
import com.norvorio.programenginesdk.theme.SdkTheme
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.theme.textAction
import com.norvorio.programenginesdk.theme.title2
import com.norvorio.programenginesdk.uicomponents.misc.AdaptiveLayoutHeader
import com.norvorio.programenginesdk.utils.ErrorHandler
import com.norvorio.programenginesdk.utils.SdkErrorHandler

/**
 * A composable that displays the user's daily schedule, including workouts, appointments, and other tasks.
 * This is the main UI component for the "Today at a Glance" feature.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param onTipCardClick A callback for when a tip card is clicked.
 * @param onActionCardClick A callback for when an action card is clicked.
 * @param onWorkoutCardClick A callback for when a workout card is clicked.
 * @param onAppointmentCardClick A callback for when an appointment card is clicked.
 * @param onHistoryClick A callback for when the history action is clicked.
 * @param onSeeFullPlanClick A callback for when the full plan action is clicked.
 * @param onLogActivityClick A callback for when the log activity action is clicked.
 * @param onLogWeightClick A callback for when the log weight action is clicked.
 * @param onIsLoading A callback for observing the loading state.
 * @param onError A callback for handling errors.
 * @param refresh A mutable state to trigger a refresh of the schedule.
 * @param backAction An optional action to perform on a back action.
 * @param errorHandler The error handler to use for displaying error dialogs.
 */
@Composable
fun TodayAtAGlance(
    modifier: Modifier = Modifier,
    onTipCardClick: ((tipTaskId: Int) -> Unit)? = null,
    onActionCardClick: ((actionContent: String) -> Unit)? = null,
    onWorkoutCardClick: ((workoutTaskId: Int) -> Unit)? = null,
    onAppointmentCardClick: ((appointmentTask: AppointmentTaskModel) -> Unit)? = null,
    onHistoryClick: (() -> Unit)? = null,
    onSeeFullPlanClick: (() -> Unit)? = null,
    onLogActivityClick: (() -> Unit)? = null,
    onLogWeightClick: (() -> Unit)? = null,
    onIsLoading: ((Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    refresh: MutableState<Boolean>? = null,
    backAction: (() -> Unit)? = null,
    errorHandler: ErrorHandler? = SdkErrorHandler()
) {
    val model = hiltViewModel<TodayAtAGlanceViewModel>()

    val workoutList = model.workoutList.observeAsState()
    val todayTaskList = model.todayTaskList.observeAsState()
    val weekTitle = model.weekTitle.observeAsState("")
    val isHistoryEnabled = model.isHistoryEnabled.observeAsState(false)

    val isLoading = model.isLoading.observeAsState().value
    // This runs on every recomposition, so onIsLoading can receive the same value repeatedly, not
    // only on changes. Nothing is reported while the state is still null.
    isLoading?.let {
        onIsLoading?.invoke(it)
    }

    val error = model.error.observeAsState().value
    if (error != null) {
        // The error is cleared right after it is handed over, so the same error is not passed to
        // onError again on a later recomposition.
        if (onError != null) {
            onError.invoke(error)
            model.clearError()
        } else if (errorHandler != null) {
            // The dialog is shown only when no onError callback is given, so a caller's onError
            // always takes precedence over errorHandler. With both null, the error is neither
            // reported nor cleared here.
            errorHandler.ErrorDialog(
                onDismiss = {
                    model.clearError()
                    backAction?.invoke()
                },
                onRetry = {
                    model.clearError()
                    if (refresh != null) refresh.value = true else model.loadSchedule()
                },
            )
        }
    }

    // The Unit key loads the schedule once when this enters composition. Later loads come only
    // through refresh.
    LaunchedEffect(Unit) {
        model.loadSchedule()
    }

    // The flag is reset before loading, so the following recomposition sees false and does not
    // reload again. Each true value therefore triggers exactly one load.
    refresh?.let {
        if (it.value) {
            it.value = false
            model.loadSchedule()
        }
    }

    SdkTheme {
        Surface(
            modifier = modifier
        ) {
            TodayAtAGlanceContent(
                workoutList,
                onHistoryClick,
                onSeeFullPlanClick,
                isHistoryEnabled,
                weekTitle,
                model,
                onWorkoutCardClick,
                onAppointmentCardClick,
                todayTaskList,
                onActionCardClick,
                onTipCardClick,
                onLogActivityClick,
                onLogWeightClick
            )
        }
    }
}

/**
 * A composable that displays a header for the home screen.
 *
 * @param title The title of the header.
 * @param actionLabel The label for the action button.
 * @param actionIcon The icon for the action button.
 * @param action The action to perform when the action button is clicked.
 */
@Composable
internal fun HomeHeader(
    title: String? = null,
    actionLabel: String? = null,
    @DrawableRes
    actionIcon: Int? = null,
    action: (() -> Unit)? = null
) {
    AdaptiveLayoutHeader(
        modifier = Modifier.padding(horizontal = 28.dp),
        header = { modifier ->
            Text(
                text = title ?: "",
                modifier = modifier,
                color = Color.Black,
                style = MaterialTheme.typography.title2,
                textAlign = TextAlign.Start
            )
        },
        subHeader = { modifier ->
            if (actionLabel != null) {
                Row(
                    modifier
                        .minimumTouchTargetSize()
                        .clickable {
                            action?.invoke()
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    actionIcon?.let {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp)
                        )
                    }

                    Text(
                        text = actionLabel,
                        color = getColor(sdkColors, "blurple"),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.textAction
                    )
                }
            }
        }
    )
}
