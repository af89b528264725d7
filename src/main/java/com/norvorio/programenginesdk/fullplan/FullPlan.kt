/*
 * Renders a week plan screen from a Hilt-provided view model and supplies an arrow-and-label
 * control for moving between weeks. FullPlan observes the view model's day, task, workout,
 * selected-day, title, loading and error LiveData streams and passes them to FullPlanContent
 * inside the SDK theme. Loading and error states go to optional callbacks, and an error dialog is
 * shown only when no error callback is given. The schedule loads when the screen first enters
 * composition and again whenever the caller sets the refresh flag to true.
 */
package com.norvorio.programenginesdk.fullplan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.AppointmentTaskModel
import com.norvorio.programenginesdk.theme.SdkIcons
import com.norvorio.programenginesdk.theme.SdkTheme
import com.norvorio.programenginesdk.theme.brandBlurple
import com.norvorio.programenginesdk.theme.brandLightGrey
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.icon
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.utils.ErrorHandler
import com.norvorio.programenginesdk.utils.SdkErrorHandler

/**
 * [FullPlan] composable is a screen that shows the days, tasks and workouts of the user's current Program week.
 * @param refresh A MutableState<Boolean> that will be used to refresh the component. If set to true, the component will refresh and turn itself to false
 */
@Composable
fun FullPlan(
    modifier: Modifier = Modifier,
    onTipCardClick: ((Int) -> Unit)? = null,
    onActionCardClick: ((String) -> Unit)? = null,
    onWorkoutCardClick: ((Int) -> Unit)? = null,
    onAppointmentCardClick: ((AppointmentTaskModel) -> Unit)? = null,
    onIsLoading: ((Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    refresh: MutableState<Boolean>? = null,
    backAction: (() -> Unit)? = null,
    errorHandler: ErrorHandler? = SdkErrorHandler()
) {
    val viewModel: FullPlanViewModel = hiltViewModel()
    // Observed without an initial value, so each State holds null until its LiveData emits.
    val daysList = viewModel.daysList.observeAsState()
    val dayTasks = viewModel.todayTaskList.observeAsState()
    val weekWorkouts = viewModel.weekWorkoutList.observeAsState()
    val selectedDay = viewModel.selectedDay.observeAsState("")
    val weekTitle = viewModel.weekTitle.observeAsState()

    val isLoading by viewModel.isLoading.observeAsState()
    // This runs in the composable body, so the callback fires on every recomposition while a value
    // is present, not only when loading changes.
    isLoading?.let {
        onIsLoading?.invoke(it)
    }

    val error by viewModel.error.observeAsState()

    error?.let {
        // When an error callback is supplied, the error is handed to it and cleared right away, so
        // the dialog branch is not reached for that error.
        if (onError != null) {
            onError.invoke(it)
            viewModel.clearError()
        } else if (errorHandler != null) {
            // retryAction clears the error and calls backAction. closeAction clears it and
            // requests a reload through refresh, or loads directly when refresh is null.
            errorHandler.ErrorDialog(onDismiss = {
                viewModel.clearError()
                backAction?.invoke()
            }, onRetry = {
                viewModel.clearError()
                if (refresh != null) refresh.value = true else viewModel.loadSchedule()
            })
        }
    }

    // Keyed on Unit, so the load runs once when FullPlan enters composition and is not repeated on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadSchedule()
    }
    refresh?.let {
        // Reading the flag subscribes this composable to it, so an outside write of true triggers
        // a recomposition that reaches this check.
        if (it.value) {
            // The flag is reset before loading so it works as a one-shot trigger. Without the
            // reset, every later recomposition would reload the schedule.
            it.value = false
            viewModel.loadSchedule()
        }
    }

    SdkTheme {
        Surface(modifier) {
            // Loading is observed again here as a State object, because the delegated value above
            // is only a Boolean.
            FullPlanContent(daysList, viewModel, selectedDay, viewModel.isLoading.observeAsState(), dayTasks, weekWorkouts, onAppointmentCardClick, onActionCardClick, onWorkoutCardClick, onTipCardClick, weekTitle)
        }
    }
}

@Composable
internal fun ArrowTextComponent(
    text: String, isArrowPointingRight: Boolean = true, isDisabled: Boolean = false, onClick: (() -> Unit)? = null
) {
    // A disabled control shows light grey text and a half-transparent icon.
    val modifierColor = if (isDisabled) brandLightGrey else brandBlurple
    val opacity = if (isDisabled) 0.5f else 1.0f
    // The label is announced as the click action, and it depends only on the arrow direction, not
    // on the text.
    val adaText = if (isArrowPointingRight) getString(sdkStrings, LocalizationKey.AdaSeeNextWeek) else getString(sdkStrings, LocalizationKey.AdaSeePreviousWeek)
    Row(
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically, modifier = Modifier
            .clickable(onClickLabel = adaText) {
                // The row stays clickable when disabled, but the callback is skipped.
                if (!isDisabled) onClick?.invoke()
            }
            .clearAndSetSemantics {
                contentDescription = text
                role = Role.Button
            }
    ) {
        if (isArrowPointingRight) Text(text = text, modifier = Modifier.padding(end = 4.dp), color = modifierColor)
        Image(
            painter = painterResource(id = SdkIcons.ArrowRightCircleFill.icon),
            contentDescription = null,
            modifier = Modifier.graphicsLayer {
                // A single right-pointing icon is rotated 180 degrees to draw the backward arrow.
                rotationZ = if (isArrowPointingRight) 0f else 180f
                alpha = opacity
            })
        if (!isArrowPointingRight) Text(
            text = text, modifier = Modifier.padding(start = 4.dp), color = modifierColor
        )

    }
}
