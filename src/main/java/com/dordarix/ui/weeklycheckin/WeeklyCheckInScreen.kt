/*
 * Renders a weekly check-in screen in two layers. A stateful overload collects four flows from
 * WeeklyCheckInViewModel and passes them, with view-model callbacks, to a stateless overload. The
 * stateless overload chooses an error dialog, a loading indicator or the content, and turns save,
 * upload and complete results into snackbars. CheckInContent keeps editable copies of the answers
 * and photo ids in saveable state, seeded from the loaded check-in, and sends a full
 * UpdateCheckInRequest through saveCheckIn after every edit, upload or removal. Each snackbar
 * effect calls its matching shown callback only after the snackbar finishes.
 */
package com.dordarix.ui.weeklycheckin

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarix.R
import com.dordarix.data.model.local.WeeklyCheckInInfo
import com.dordarix.data.model.remote.CompleteCheckInRequest
import com.dordarix.data.model.remote.UpdateCheckInRequest
import com.dordarix.ui.dailylog.DailyLogDivider
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.title2
import com.dordarix.ui.uicomponents.AppTopBar
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.uicomponents.TextQuestion
import com.dordarix.ui.util.rememberLifecycleEvent
import com.dordarix.ui.util.weight

/**
 * Stateful entry point. It reads every state from the view model and forwards user actions to it,
 * so the stateless overload below can be driven by plain values in previews or tests.
 */
@Composable
fun WeeklyCheckInScreen(
    modifier: Modifier = Modifier,
    viewModel: WeeklyCheckInViewModel,
    onBackAction: (() -> Unit)? = null,
    onCheckInHistoryClick: (() -> Unit)? = null,
    onEditClick: (String) -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so these four values stop updating while the screen is stopped.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val saveState by viewModel.saveState.collectAsStateWithLifecycle()
    val uploadState by viewModel.uploadState.collectAsStateWithLifecycle()
    val completeState by viewModel.completeState.collectAsStateWithLifecycle()

    // The effect is keyed on the latest lifecycle event, so it restarts on every event. It reloads
    // only on ON_START, and only when the edit flag was set by onEditClick below, so returning
    // from a daily-log edit shows fresh data.
    val lifecycleEvent = rememberLifecycleEvent()
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            if (viewModel.isEditingDailyLog) {
                viewModel.reloadDailyLogs()
            }
        }
    }
    // Every callback is wrapped in a lambda that reads viewModel at call time, not a bound
    // reference, so the stateless overload never holds view-model types directly.
    WeeklyCheckInScreen(
        modifier = modifier,
        state = uiState,
        saveState = saveState,
        uploadState = uploadState,
        completeState = completeState,
        onErrorShown = { viewModel.errorShown() },
        onBackAction = onBackAction,
        onCheckInHistoryClick = onCheckInHistoryClick,
        onEditClick = { editClick ->
            viewModel.isEditingDailyLog = true
            onEditClick(editClick)
        },
        onSaveStateShown = { viewModel.saveStateShown() },
        onUploadStateShown = { viewModel.uploadStateShown() },
        onCompleteStateShown = { viewModel.completeStateShown() },
        onTriggerSave = { viewModel.updateCheckIn(it) },
        onTriggerComplete = { viewModel.completeCheckIn(it) },
        onMediaSelected = { type, uri -> viewModel.uploadImage(type, uri) },
    )
}

/**
 * Stateless overload. Every callback has a default, so callers may omit the ones they don't need.
 * The result branches below all run only when the UI state is Success.
 */
@Composable
fun WeeklyCheckInScreen(
    modifier: Modifier = Modifier,
    state: WeeklyCheckInUiState,
    saveState: SaveState,
    uploadState: UploadImageState,
    completeState: CompleteState,
    onErrorShown: () -> Unit = {},
    onBackAction: (() -> Unit)? = null,
    onCheckInHistoryClick: (() -> Unit)? = null,
    onEditClick: (String) -> Unit = {},
    onSaveStateShown: () -> Unit = {},
    onUploadStateShown: () -> Unit = {},
    onCompleteStateShown: () -> Unit = {},
    onTriggerSave: ((UpdateCheckInRequest) -> Unit)? = null,
    onTriggerComplete: ((CompleteCheckInRequest) -> Unit)? = null,
    onMediaSelected: ((PhotoType, Uri) -> Unit)? = null,
) {
    // A single host is remembered across recompositions and shared by the save, upload and
    // complete branches and by the SnackbarHost below, so their messages queue on one host.
    val snackBarHostState = remember { SnackbarHostState() }
    // An Error state whose throwable is null renders nothing at all, not even a loading indicator.
    if (state is WeeklyCheckInUiState.Error) {
        state.throwable?.let {
            ErrorDialog(it, onDismiss = { onErrorShown() })
        }
    } else if (state is WeeklyCheckInUiState.Loading) {
        LoadingIndicator()
    } else if (state is WeeklyCheckInUiState.Success) {
        // saveState is consulted only while the UI state is Success, so a save result that arrives
        // while loading or in error is not shown until Success returns.
        when (saveState) {
            is SaveState.None -> {}
            is SaveState.Failed ->
                run {
                    // stringResource is composable, so the text is resolved here, outside the
                    // effect, and captured by the coroutine.
                    val text = stringResource(R.string.error_saving_message)
                    // The Unit key makes the effect run once while this branch stays composed.
                    // showSnackbar suspends until the snackbar is dismissed or times out, so
                    // onSaveStateShown is called only after the message has been seen.
                    LaunchedEffect(Unit) {
                        snackBarHostState.showSnackbar(text)
                        onSaveStateShown()
                    }
                }

            is SaveState.Success ->
                run {
                    // Same pattern as the failure branch but with the saved message. Both branches
                    // call onSaveStateShown once their snackbar ends.
                    val text = stringResource(R.string.saved_message)
                    LaunchedEffect(Unit) {
                        snackBarHostState.showSnackbar(text)
                        onSaveStateShown()
                    }
                }

            else -> {

            }
        }
        // An upload Success shows no snackbar here. CheckInContent's effect consumes the id and
        // url and saves, and this branch only acknowledges the state.
        when (uploadState) {
            is UploadImageState.None -> {}
            is UploadImageState.Failed ->
                run {
                    val text = stringResource(R.string.error_uploading_image)
                    LaunchedEffect(Unit) {
                        snackBarHostState.showSnackbar(text)
                        onUploadStateShown()
                    }
                }

            is UploadImageState.Success -> {
                // The acknowledgement runs in an effect rather than during composition, so the
                // state is not changed while the frame is still being built.
                LaunchedEffect(Unit) {
                    onUploadStateShown()
                }
            }

            else -> {

            }
        }
        // The outer column pads for the system bars and paints the surface color behind the top
        // bar and the scrolling content.
        Column(
            modifier = modifier
                .systemBarsPadding()
                .background(MaterialTheme.colors.surface),
        ) {
            // The top bar always shows the check-in button. It receives the history and back
            // callbacks unchanged, and both may be null.
            AppTopBar(
                title = stringResource(R.string.check_in),
                showCheckInButton = true,
                onBackAction = onBackAction,
                onCheckInHistoryClick = onCheckInHistoryClick,
            )
            DailyLogDivider()

            // All check-in content scrolls vertically while the top bar and divider above stay
            // fixed.
            Column(
                modifier = modifier
                    .verticalScroll(rememberScrollState()),
            ) {
                // Only the Success state reaches here, which matches CheckInContent's parameter
                // type.
                CheckInContent(
                    info = state,
                    uploadState = uploadState,
                    onEditClick = onEditClick,
                    onTriggerSave = onTriggerSave,
                    onTriggerComplete = onTriggerComplete,
                    onMediaSelected = onMediaSelected,
                )
            }
        }
        // The host is emitted after the content column and padded for the status bar.
        SnackbarHost(
            snackBarHostState,
            Modifier.statusBarsPadding(),
        )
        // Completion feedback: Saving shows a loading indicator alongside the content, and None
        // and Success add nothing here.
        when (completeState) {
            CompleteState.None,
            CompleteState.Success,
            -> {
            }

            CompleteState.Saving -> LoadingIndicator()
            CompleteState.Failed ->
                run {
                    // A failed completion reuses the save error text and calls
                    // onCompleteStateShown after its snackbar ends, like the save branch.
                    val text = stringResource(R.string.error_saving_message)
                    LaunchedEffect(Unit) {
                        snackBarHostState.showSnackbar(text)
                        onCompleteStateShown()
                    }
                }

            else -> {}
        }
    }
}

/**
 * Builds the check-in body from a Success state. With readOnly set to true, edits are ignored,
 * hints are blank, the photo picker and footer are hidden, and the bottom spacer grows.
 */
@Composable
fun CheckInContent(
    info: WeeklyCheckInUiState.Success,
    uploadState: UploadImageState,
    readOnly: Boolean = false,
    onEditClick: ((String) -> Unit)? = null,
    onTriggerSave: ((UpdateCheckInRequest) -> Unit)? = null,
    onTriggerComplete: ((CompleteCheckInRequest) -> Unit)? = null,
    onMediaSelected: ((PhotoType, Uri) -> Unit)? = null,
) {
    val preferences = info.preferences
    val checkIn = info.data.checkInData
    // A null check-in skips all local state and shows only the no-data message at the end.
    if (checkIn != null) {
        // Both Completed and PendingReview lock the answers, swap the photo picker for the
        // read-only viewer and make the complete click do nothing.
        val isCheckInCompleted =
            checkIn.status == CheckInStatus.Completed || checkIn.status == CheckInStatus.PendingReview
        // rememberSaveable reads its initial value only on first composition and restores it after
        // configuration changes, so later changes to info do not overwrite local edits. For
        // example, with no daily logs the day starts as "" and the day section stays hidden.
        var selectedDay by rememberSaveable {
            mutableStateOf(
                checkIn.dailyLogs.firstOrNull()?.date.orEmpty(),
            )
        }
        // An absent question or a null response both start as "", so every request field below is
        // a non-null String.
        var positiveTakeaways by rememberSaveable { mutableStateOf(checkIn.positiveTakeaways?.response.orEmpty()) }
        var challenges by rememberSaveable { mutableStateOf(checkIn.challenges?.response.orEmpty()) }
        var confidence by rememberSaveable { mutableStateOf(checkIn.confidence?.response.orEmpty()) }
        var topPriority by rememberSaveable { mutableStateOf(checkIn.topPriority?.response.orEmpty()) }
        var memberFeedback by rememberSaveable { mutableStateOf(checkIn.memberFeedback?.response.orEmpty()) }
        // Each photo is held as an id and url pair. The id goes into requests and the url is used
        // for display, so each pair is always set or cleared together.
        var frontPhotoId by rememberSaveable { mutableStateOf(checkIn.photoFrontId) }
        var frontPhotoUrl by rememberSaveable { mutableStateOf(checkIn.photoFrontUrl) }
        var backPhotoId by rememberSaveable { mutableStateOf(checkIn.photoBackId) }
        var backPhotoUrl by rememberSaveable { mutableStateOf(checkIn.photoBackUrl) }
        var sidePhotoId by rememberSaveable { mutableStateOf(checkIn.photoSideId) }
        var sidePhotoUrl by rememberSaveable { mutableStateOf(checkIn.photoSideUrl) }

        // When uploadState becomes Success, this effect copies the uploaded id and url into the
        // matching slot and saves the whole check-in once. The outer screen resets the upload
        // state through onUploadStateShown.
        LaunchedEffect(uploadState) {
        // smart cast is possible because uploadState is a parameter. Other PhotoType values fall
        // to the else branch and change no slot, but still trigger a save.
        if (uploadState is UploadImageState.Success) {
            when (uploadState.type) {
                PhotoType.FRONT -> {
                    // Writing the delegated state updates it at once, so the saveCheckIn call
                    // below already reads the new id in the same coroutine.
                    frontPhotoId = uploadState.id
                    frontPhotoUrl = uploadState.url
                }

                PhotoType.BACK -> {
                    backPhotoId = uploadState.id
                    backPhotoUrl = uploadState.url
                }

                PhotoType.SIDE -> {
                    sidePhotoId = uploadState.id
                    sidePhotoUrl = uploadState.url
                }

                else -> {}
            }
            // The request carries every answer with the current photo ids, so one upload results
            // in one full save and no field is reset to an older value.
            saveCheckIn(
                onTriggerSave,
                checkIn,
                challenges,
                confidence,
                memberFeedback,
                backPhotoId,
                frontPhotoId,
                sidePhotoId,
                positiveTakeaways,
                topPriority,
            )
        }
        }

        Column(
            Modifier.padding(horizontal = 16.dp),
        ) {
            // The heading semantics let accessibility services jump between sections. The title
            // text switches to the past-tense string when readOnly is set.
            Text(
                modifier = Modifier
                    .padding(top = 12.dp).semantics { heading() },
                text = stringResource(if (readOnly) R.string.shared_updates else R.string.share_updates_title),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.title2.weight(FontWeight.W700),
            )
            // A question appears only when its object is present. That object supplies the title
            // and hint resource ids, while the local string supplies the text.
            checkIn.positiveTakeaways?.let {
                TextQuestion(
                    modifier = Modifier.padding(top = 16.dp),
                    readOnly = readOnly || isCheckInCompleted,
                    title = stringResource(it.questionResId),
                    minHeight = 48.dp,
                    hint = if (readOnly) "" else stringResource(it.hintResId),
                    value = positiveTakeaways,
                    onValueChange = { value ->
                        if (!readOnly) {
                            // The new value is stored before saveCheckIn reads it, so the request
                            // carries the latest text. Each keystroke sends its own full request,
                            // so typing "a" then "ab" sends two.
                            positiveTakeaways = value
                            saveCheckIn(
                                onTriggerSave,
                                checkIn,
                                challenges,
                                confidence,
                                memberFeedback,
                                backPhotoId,
                                frontPhotoId,
                                sidePhotoId,
                                positiveTakeaways,
                                topPriority,
                            )
                        }
                    },
                )
            }
            // Same pattern for challenges: update the local value, then send the full request with
            // the other current values.
            checkIn.challenges?.let {
                TextQuestion(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    readOnly = readOnly || isCheckInCompleted,
                    title = stringResource(it.questionResId),
                    minHeight = 48.dp,
                    hint = if (readOnly) "" else stringResource(it.hintResId),
                    value = challenges,
                    onValueChange = { value ->
                        if (!readOnly) {
                            // Assign first, then save; reversing these lines would send the
                            // previous text.
                            challenges = value
                            saveCheckIn(
                                onTriggerSave,
                                checkIn,
                                challenges,
                                confidence,
                                memberFeedback,
                                backPhotoId,
                                frontPhotoId,
                                sidePhotoId,
                                positiveTakeaways,
                                topPriority,
                            )
                        }
                    },
                )
            }
            // Same pattern for confidence, whose text still travels as a String.
            checkIn.confidence?.let {
                TextQuestion(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    readOnly = readOnly || isCheckInCompleted,
                    title = stringResource(it.questionResId),
                    minHeight = 48.dp,
                    hint = if (readOnly) "" else stringResource(it.hintResId),
                    value = confidence,
                    onValueChange = { value ->
                        if (!readOnly) {
                            confidence = value
                            saveCheckIn(
                                onTriggerSave,
                                checkIn,
                                challenges,
                                confidence,
                                memberFeedback,
                                backPhotoId,
                                frontPhotoId,
                                sidePhotoId,
                                positiveTakeaways,
                                topPriority,
                            )
                        }
                    },
                )
            }
            // Same pattern for top priority.
            checkIn.topPriority?.let {
                TextQuestion(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    readOnly = readOnly || isCheckInCompleted,
                    title = stringResource(it.questionResId),
                    minHeight = 48.dp,
                    hint = if (readOnly) "" else stringResource(it.hintResId),
                    value = topPriority,
                    onValueChange = { value ->
                        if (!readOnly) {
                            topPriority = value
                            saveCheckIn(
                                onTriggerSave,
                                checkIn,
                                challenges,
                                confidence,
                                memberFeedback,
                                backPhotoId,
                                frontPhotoId,
                                sidePhotoId,
                                positiveTakeaways,
                                topPriority,
                            )
                        }
                    },
                )
            }
            // Same pattern for member feedback, the last text field in the request.
            checkIn.memberFeedback?.let {
                TextQuestion(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    readOnly = readOnly || isCheckInCompleted,
                    title = stringResource(it.questionResId),
                    minHeight = 48.dp,
                    hint = if (readOnly) "" else stringResource(it.hintResId),
                    value = memberFeedback,
                    onValueChange = { value ->
                        if (!readOnly) {
                            memberFeedback = value
                            saveCheckIn(
                                onTriggerSave,
                                checkIn,
                                challenges,
                                confidence,
                                memberFeedback,
                                backPhotoId,
                                frontPhotoId,
                                sidePhotoId,
                                positiveTakeaways,
                                topPriority,
                            )
                        }
                    },
                )
            }
            // The editable picker and the read-only viewer further down are chosen by opposite
            // conditions, so exactly one of them is shown.
            if (!readOnly && !isCheckInCompleted) {
                WeeklyCheckInAttachPhotos(
                    modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                    frontPhotoUrl = frontPhotoUrl,
                    backPhotoUrl = backPhotoUrl,
                    sidePhotoUrl = sidePhotoUrl,
                    onMediaSelected = { type, photo ->
                        if (photo != null) {
                            // A picked photo is only forwarded for upload. The local id and url
                            // stay unchanged until an UploadImageState.Success reaches the effect
                            // above.
                            onMediaSelected?.invoke(type, photo)
                        } else {
                            // A null photo means removal: the matching pair is cleared and a save
                            // follows at once, with no upload involved.
                            when (type) {
                                PhotoType.FRONT -> {
                                    frontPhotoId = null
                                    frontPhotoUrl = null
                                }

                                PhotoType.BACK -> {
                                    backPhotoId = null
                                    backPhotoUrl = null
                                }

                                PhotoType.SIDE -> {
                                    sidePhotoId = null
                                    sidePhotoUrl = null
                                }

                                else -> {}
                            }
                            saveCheckIn(
                                onTriggerSave,
                                checkIn,
                                challenges,
                                confidence,
                                memberFeedback,
                                backPhotoId,
                                frontPhotoId,
                                sidePhotoId,
                                positiveTakeaways,
                                topPriority,
                            )
                        }
                    },
                    onDisabled = {
                        if (frontPhotoUrl != null || backPhotoUrl != null || sidePhotoUrl != null) {
                            // All three pairs are cleared and saved only when at least one url was
                            // set, so turning photos off with nothing attached sends no request.
                            frontPhotoId = null
                            frontPhotoUrl = null
                            backPhotoId = null
                            backPhotoUrl = null
                            sidePhotoId = null
                            sidePhotoUrl = null
                            saveCheckIn(
                                onTriggerSave,
                                checkIn,
                                challenges,
                                confidence,
                                memberFeedback,
                                backPhotoId,
                                frontPhotoId,
                                sidePhotoId,
                                positiveTakeaways,
                                topPriority,
                            )
                        }
                    },
                )
            }
        }

        // The divider separates the answers from the photo viewer and averages and is drawn in
        // every mode.
        DailyLogDivider(modifier = Modifier.padding(top = 22.dp))
        if (readOnly || isCheckInCompleted) {
            // The viewer is shown with editing off and adds its own horizontal padding, since it
            // sits outside the padded column.
            WeeklyCheckInAttachPhotos(
                modifier = Modifier.padding(top = 12.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                isEditMode = false,
                frontPhotoUrl = frontPhotoUrl,
                backPhotoUrl = backPhotoUrl,
                sidePhotoUrl = sidePhotoUrl,
            )
        }

        // The averages section shows nutrient and other averages, each using the same preferences
        // and unit from the Success state.
        Column(
            Modifier.padding(horizontal = 16.dp),
        ) {
            Text(
                text = stringResource(R.string.review_averages_title),
                modifier = Modifier
                    .padding(top = 16.dp).semantics { heading() },
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.title2.weight(FontWeight.W700),
            )

            // Nutrient averages come from the loaded check-in, not from local state, so edits on
            // this screen do not change them.
            NutritionAveragesCard(
                modifier = Modifier.padding(top = 16.dp),
                preferences = preferences,
                unit = info.unit,
                nutrientAverages = checkIn.nutrientAverages,
            )

            OtherAveragesSection(
                modifier = Modifier.padding(top = 16.dp),
                preferences = preferences,
                averages = checkIn.otherAverages,
                unit = info.unit,
            )
        }

        DailyLogDivider(modifier = Modifier.padding(vertical = 16.dp))

        // The totals block and its divider are both skipped when totalThisCheckIn is empty.
        if (checkIn.totalThisCheckIn.isNotEmpty()) {
            WeeklyCheckInTotal(preferences, checkIn.totalThisCheckIn)
            DailyLogDivider(Modifier.padding(top = 8.dp))
        }

        // The day review needs a selected date. It stays hidden when the check-in had no daily
        // logs, and it is locked under the same rule as the answers.
        if (selectedDay.isNotEmpty()) {
            // onDateChanged writes the saveable selectedDay, so the chosen day survives
            // recomposition and configuration changes. onEditClick is passed as given and may be
            // null.
            ReviewByDaySection(
                modifier = Modifier.padding(top = 16.dp),
                readOnly = readOnly || isCheckInCompleted,
                preferences = preferences,
                dailyLogs = checkIn.dailyLogs,
                selectedDate = selectedDay,
                unit = info.unit,
                onEditClick = onEditClick,
                onDateChanged = {
                    selectedDay = it
                },
            )
        }

        // The footer is hidden only in readOnly mode. A completed check-in still shows it, but the
        // click guard below makes completing again do nothing.
        if (!readOnly) {
            DailyLogDivider(Modifier.padding(vertical = 18.dp))

            // Footer section
            CompleteCheckInFooter(
                dateFrom = checkIn.dateFrom,
                dateTo = checkIn.dateTo,
                checkInStatus = checkIn.status,
                onCheckInCompletedClick = {
                    if (!isCheckInCompleted) {
                        // Completion sends the local values, not the loaded ones, so unsaved text
                        // and photo ids still reach the request.
                        completeCheckIn(
                            onTriggerComplete,
                            checkIn,
                            challenges,
                            confidence,
                            memberFeedback,
                            backPhotoId,
                            frontPhotoId,
                            sidePhotoId,
                            positiveTakeaways,
                            topPriority,
                        )
                    }
                },
            )
        }

        // For example, readOnly adds a 36 dp spacer, otherwise 20 dp, after the last section.
        val bottomPadding = if (readOnly) 36.dp else 20.dp
        Spacer(Modifier.height(bottomPadding))
    } else {
        // Shown instead of all sections when the loaded data has no check-in.
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.no_check_in_data),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body.weight(FontWeight.W500),
        )
    }
}

/**
 * Builds one UpdateCheckInRequest from the check-in id and the given values, and sends nothing
 * when the callback is null. Every call site passes the arguments by position in this exact order,
 * so swapping two String parameters would still compile but save answers under the wrong fields.
 */
private fun saveCheckIn(
    onTriggerSave: ((UpdateCheckInRequest) -> Unit)?,
    checkIn: WeeklyCheckInInfo.CheckInData,
    challenges: String,
    confidence: String,
    memberFeedback: String,
    backPhotoId: String?,
    frontPhotoId: String?,
    sidePhotoId: String?,
    positiveTakeaways: String,
    topPriority: String,
) {
    onTriggerSave?.invoke(
        UpdateCheckInRequest(
            challenges = challenges,
            confidence = confidence,
            memberFeedback = memberFeedback,
            id = checkIn.id,
            photoBackId = backPhotoId,
            photoFrontId = frontPhotoId,
            photoSideId = sidePhotoId,
            positiveTakeaways = positiveTakeaways,
            topPriority = topPriority,
        ),
    )
}

/**
 * Works like saveCheckIn with the same argument order, but the parameter named onTriggerSave
 * receives the completion callback. The id goes to checkInId, and weeklyAveragesRaw from the
 * loaded check-in is attached unchanged.
 */
private fun completeCheckIn(
    onTriggerSave: ((CompleteCheckInRequest) -> Unit)?,
    checkIn: WeeklyCheckInInfo.CheckInData,
    challenges: String,
    confidence: String,
    memberFeedback: String,
    backPhotoId: String?,
    frontPhotoId: String?,
    sidePhotoId: String?,
    positiveTakeaways: String,
    topPriority: String,
) {
    onTriggerSave?.invoke(
        CompleteCheckInRequest(
            challenges = challenges,
            confidence = confidence,
            memberFeedback = memberFeedback,
            checkInId = checkIn.id,
            photoBackId = backPhotoId,
            photoFrontId = frontPhotoId,
            photoSideId = sidePhotoId,
            positiveTakeaways = positiveTakeaways,
            topPriority = topPriority,
            weeklyAverageData = checkIn.weeklyAveragesRaw,
        ),
    )
}

@PreviewScreenSizes
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
    }
}
