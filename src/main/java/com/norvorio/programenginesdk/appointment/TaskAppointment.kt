/*
 * Shows the details screen for one task and lets the user remove it. TaskAppointment gets a
 * TaskAppointmentViewModel through Hilt, loads the task by id, and passes loading and error states
 * either to the caller's callbacks or to an ErrorHandler dialog. It renders TaskAppointmentView
 * only once the task is available. That view builds a scrolling column of header image, title
 * header and labelled detail rows. Removal goes through a confirmation dialog that calls the view
 * model's removeTask with the task's cardId, and a later non-null wasRemoved value fires
 * onTaskRemoved. A caller-owned refresh flag set to true triggers a reload and is reset to false.
 */
package com.norvorio.programenginesdk.appointment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.StaffModel
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.local.TrackingScreen
import com.norvorio.programenginesdk.data.model.remote.Appointment
import com.norvorio.programenginesdk.mockdata.personalTrainingMock
import com.norvorio.programenginesdk.theme.SdkTheme
import com.norvorio.programenginesdk.theme.BrandViolet
import com.norvorio.programenginesdk.theme.CustomDarkerGrey
import com.norvorio.programenginesdk.theme.SdkStrings
import com.norvorio.programenginesdk.theme.SeparatorColorLightWithTransparency
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.defaultBoldCallout
import com.norvorio.programenginesdk.theme.defaultBoldFootnote
import com.norvorio.programenginesdk.theme.defaultRegularFootnote
import com.norvorio.programenginesdk.uicomponents.headers.AppointmentHeader
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView
import com.norvorio.programenginesdk.utils.ErrorHandler
import com.norvorio.programenginesdk.utils.SdkErrorHandler
import com.norvorio.programenginesdk.utils.TimeFormatter
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Composable
fun TaskAppointment(
    modifier: Modifier = Modifier,
    taskId: Int,
    onIsLoading: ((Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    refresh: MutableState<Boolean>? = null,
    referringScreen: String? = null,
    onCoachDetails: ((StaffModel) -> Unit)? = null,
    onTaskRemoved: (() -> Unit)? = null,
    backAction: (() -> Unit)? = null,
    errorHandler: ErrorHandler = SdkErrorHandler()
) {
    // The view model is scoped by hiltViewModel to the current navigation destination or owner, so
    // it survives recomposition.
    val viewModel = hiltViewModel<TaskAppointmentViewModel>()
    val task = viewModel.task.observeAsState()

    // This is assigned on every recomposition, so the view model always holds the latest
    // referringScreen passed in.
    viewModel.referringScreen = referringScreen

    // This runs on every recomposition while isLoading holds a value, not only when it changes, so
    // onIsLoading may receive the same value many times.
    viewModel.isLoading.observeAsState().value?.let { isLoading ->
        onIsLoading?.invoke(isLoading)
    }

    // With onError supplied, the error is handed over and cleared at once so the next
    // recomposition does not deliver it again. Without onError, the dialog stays until it is
    // dismissed or retried, and both paths clear it. Retry prefers the caller's refresh flag so
    // the reload goes through the refresh block below.
    viewModel.error.observeAsState().value?.let { e ->
        if (onError != null) {
            onError(e)
            viewModel.clearError()
        } else {
            errorHandler.ErrorDialog(
                onDismiss = {
                    viewModel.clearError()
                    backAction?.invoke()
                },
                onRetry = {
                    viewModel.clearError()
                    if (refresh != null) refresh.value = true else viewModel.loadTask(taskId)
                }
            )
        }
    }

    // Keyed on taskId, so the task loads and the screen is tracked on entry into composition and
    // again whenever taskId changes.
    LaunchedEffect(taskId) {
        viewModel.loadTask(taskId)
        viewModel.trackScreen(TrackingScreen.TasksDetails)
    }

    // The effect restarts only when the observed value changes, so a null start does nothing and
    // any later non-null value fires onTaskRemoved once per change.
    val wasRemoved by viewModel.wasRemoved.observeAsState()
    LaunchedEffect(wasRemoved) {
        wasRemoved?.let {
            onTaskRemoved?.invoke()
        }
    }

    // Refreshing data
    refresh?.value?.let {
        // The flag is reset to false before loading. Otherwise every recomposition would see true
        // and start another load.
        if (it) {
            refresh.value = false
            viewModel.loadTask(taskId)
        }
    }

    // Until the view model publishes a task, nothing is drawn, so the first frames are empty.
    task.value?.let { t ->
        SdkTheme {
            TaskAppointmentView(
                modifier = modifier,
                task = t,
                onCoachDetails = onCoachDetails,
                onRemoveTask = {
                    viewModel.removeTask(t.cardId)
                }
            )
        }
    }
}

@Composable
fun TaskAppointmentView(
    modifier: Modifier = Modifier,
    task: Task,
    onCoachDetails: ((StaffModel) -> Unit)? = null,
    onRemoveTask: (() -> Unit)? = null
) {
    // Local UI state that is kept across recompositions and only decides whether the confirmation
    // dialog is shown.
    var showCancelReservationDialog by remember {
        mutableStateOf(false)
    }

    if (showCancelReservationDialog) {
        // Confirming closes the dialog before calling onRemoveTask, so the dialog is gone even if
        // removal takes a while.
        RemoveTrainingSessionDialog(
            onConfirm = {
                showCancelReservationDialog = false
                onRemoveTask?.invoke()
            },
            onDismiss = { showCancelReservationDialog = false }
        )
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TaskAppointmentView_HeaderImage(task)
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(16.dp, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val title = appointmentTitle(task)
            AppointmentHeader(title, task.creator, task.creatorAvatarUrl ?: "", task.pillar)
            RegularDivider()
            // The coach row is shown only for group training types. For other types, the coach
            // name already appears in the title from appointmentTitle.
            if (task.isGroup()) {
                TaskAppointmentView_CoachItem(task, onCoachDetails)
                RegularDivider()
            }
            // The time row is skipped entirely when the task has no start time.
            if (task.startMillis != null) {
                TaskAppointmentView_StartDateItem(task)
                RegularDivider()
            }
            TaskAppointmentView_LocationItem(task)
            RegularDivider()
            TaskAppointmentView_DurationItem(task)
            RegularDivider()
            TaskAppointmentView_DidNotComplete(
                onRemoveClick = {
                    showCancelReservationDialog = true
                }
            )
        }
    }
}

@Composable
private fun TaskAppointmentView_HeaderImage(
    task: Task
) {
    // The same test drives both height and image choice. Example: a personal-training task with a
    // non-empty recommenderAvatarUrl gets the 202dp box and the circular avatar; a group task gets
    // 165dp and the fitted graphicUrl. clipToBounds cuts off the part of either image pushed below
    // the box by its offset.
    val isGroup = task.isGroup()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (isGroup || task.recommenderAvatarUrl.isNullOrEmpty()) 165.dp else 202.dp)
            .background(Color.Red)
            .clipToBounds()
            .paint(
                painterResource(R.drawable.appointment_details_bg),
                contentScale = ContentScale.Crop
            ),
        contentAlignment = Alignment.TopStart
    ) {
        if (isGroup || task.recommenderAvatarUrl.isNullOrEmpty()) {
            AsyncImageView(
                imageUrl = task.graphicUrl,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(180.dp)
                    .align(alignment = Alignment.BottomCenter)
                    .offset(y = 40.dp)
            )
        } else {
            // clip comes before border, so the 10dp violet ring is drawn inside the circular
            // outline over the avatar's edge.
            AsyncImageView(
                imageUrl = task.recommenderAvatarUrl,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(180.dp)
                    .align(alignment = Alignment.BottomCenter)
                    .offset(y = 20.dp)
                    .clip(CircleShape)
                    .border(10.dp, BrandViolet, CircleShape)
            )
        }
    }
}

@Composable
private fun TaskAppointmentView_CoachItem(
    task: Task,
    onCoachDetails: ((StaffModel) -> Unit)? = null
) {
    DetailsItem(
        getString(SdkStrings, LocalizationKey.AppointmentDetailsCoachedBy),
        false
    ) {
        // The row is clickable only when a recommender name exists. With an empty name, the label
        // falls back to the gym staff string in grey and taps are ignored.
        Row(
            modifier = Modifier
                .clickable(
                    onClickLabel = getString(SdkStrings, LocalizationKey.AppointmentDetailsCoachDetails),
                    role = Role.Button,
                    enabled = task.recommender.isNotEmpty()
                ) {
                    CoachDetailsClick(onCoachDetails, task).invoke()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImageView(
                imageUrl = task.recommenderAvatarUrl,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .padding(16.dp, 0.dp)
                    .size(34.dp)
                    .clip(CircleShape),
                placeholder = R.drawable.ic_avatar
            )
            Text(
                text = task.recommender.ifEmpty {
                    getString(SdkStrings, LocalizationKey.AppointmentDetailsGymStaff)
                },
                style = MaterialTheme.typography.body1,
                color = if (task.recommender.isNotEmpty()) MaterialTheme.colors.primary else CustomDarkerGrey
            )
        }
    }
}

@Composable
private fun TaskAppointmentView_StartDateItem(task: Task) {
    DetailsItem(
        getString(SdkStrings, LocalizationKey.AppointmentDetailsTime),
        false
    ) {
        val ctx = LocalContext.current
        // The date part is fixed as month/day/year, and the time part uses TimeFormatter's 12- or
        // 24-hour pattern for the context. The instant is shown in the device's default zone. This
        // row is composed only when startMillis is non-null.
        Text(
            text = DateTimeFormatter.ofPattern(
                "M/d/yyyy @ ${TimeFormatter.to12or24HourPatternString(ctx)}"
            ).format(
                OffsetDateTime.ofInstant(
                    Instant.ofEpochMilli(task.startMillis ?: 0),
                    ZoneId.systemDefault()
                )
            ),
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
private fun TaskAppointmentView_LocationItem(task: Task) {
    DetailsItem(
        getString(SdkStrings, LocalizationKey.AppointmentDetailsLocation),
        false
    ) {
        // A null location shows as empty text under the label rather than hiding the row.
        Text(text = task.location ?: "", style = MaterialTheme.typography.body1)
    }
}

@Composable
private fun TaskAppointmentView_DurationItem(task: Task) {
    DetailsItem(
        getString(SdkStrings, LocalizationKey.AppointmentDetailsDuration),
        false
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.icon_clock),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp, 0.dp)
                    .size(16.dp)
            )
            // The clock icon has no content description, so screen readers announce only the
            // duration text.
            Text(text = task.duration ?: "", style = MaterialTheme.typography.body1)
        }
    }
}

@Composable
private fun TaskAppointmentView_DidNotComplete(onRemoveClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = getString(SdkStrings, LocalizationKey.AppointmentDetailsDidNotComplete),
            style = MaterialTheme.typography.defaultRegularFootnote
        )
        // The remove label is upper-cased with the default locale and acts as a button that only
        // opens the confirmation dialog.
        Text(
            modifier = Modifier
                .padding(8.dp, 0.dp)
                .clickable(
                    role = Role.Button,
                    onClick = {
                        onRemoveClick?.invoke()
                    }
                ),
            text =
            getString(
                SdkStrings,
                LocalizationKey.AppointmentDetailsRemoveWorkout
            ).uppercase(),
            style = MaterialTheme.typography.defaultBoldFootnote,
            color = MaterialTheme.colors.primary
        )
    }
}

@Composable
private fun RemoveTrainingSessionDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tapping outside the dialog or pressing back calls onDismiss, just like the Cancel button.
    // The confirm button reuses the remove-workout string, and the body reuses the
    // did-not-complete string.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onConfirm) {
                Text(
                    getString(
                        SdkStrings,
                        LocalizationKey.AppointmentDetailsRemoveWorkout
                    )
                )
            }
        },
        dismissButton = {
            Button(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(getString(SdkStrings, LocalizationKey.AppointmentDetailsRemoveWorkout))
        },
        text = {
            Text(getString(SdkStrings, LocalizationKey.AppointmentDetailsDidNotComplete))
        }
    )
}

@Composable
private fun RegularDivider(
    color: Color = SeparatorColorLightWithTransparency,
    thickness: Dp = 1.dp,
    padding: Dp = 16.dp
) {
    // Vertical padding applies above and below, so each divider with the defaults takes 16dp + 1dp
    // + 16dp of height.
    Divider(
        modifier = Modifier.padding(vertical = padding),
        color = color,
        thickness = thickness
    )
}

@Composable
private fun DetailsItem(
    label: String = "",
    inline: Boolean = true,
    content: @Composable () -> Unit = {}
) {
    // Inline mode puts the label and content on one row, with the label weighted to take the
    // leftover width so the content sits at the end. Every caller here passes false, which stacks
    // the label above the content.
    if (inline) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = label,
                style = MaterialTheme.typography.defaultBoldCallout
            )
            content()
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.defaultBoldCallout
            )
            // The spacer has no height of its own, so its 8dp top and bottom padding yield a 16dp
            // gap.
            Spacer(Modifier.fillMaxWidth().padding(vertical = 8.dp))
            content()
        }
    }
}

/**
 * A null appointment or any other type gives false, so such tasks are treated as one-to-one
 * sessions throughout the screen.
 */
fun Task.isGroup(): Boolean {
    return appointment?.type == Appointment.Type.GROUP_TRAINING || appointment?.type == Appointment.Type.SMALL_GROUP_TRAINING
}

@Composable
private fun appointmentTitle(task: Task): String {
    return if (task.isGroup()) {
        task.title
    } else {
        // The localized template receives the task title and the coach name, falling back to the
        // default coach string when recommender is empty. String.format uses the default locale,
        // and the template decides the order and wording.
        val title = String.format(
            getString(SdkStrings, LocalizationKey.AppointmentPTorFCTitle),
            task.title,
            task.recommender.ifEmpty {
                getString(SdkStrings, LocalizationKey.AppointmentDetailsDefaultCoach)
            }
        )
        title
    }
}

@Preview
@Composable
fun TaskAppointmentPreview() {
    // The preview feeds a mock task straight to the stateless view, so no view model, loading or
    // error handling takes part.
    TaskAppointmentView(
        task = personalTrainingMock
    )
}
