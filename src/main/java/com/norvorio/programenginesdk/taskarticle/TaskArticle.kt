/*
 * Shows one task as an article screen, from loading through rendering to completion. TaskArticle
 * gets a Hilt view model and observes its LiveData for the task, completion, loading, errors and
 * manual completion. It starts the load and screen tracking, routes errors either to the host or
 * to an error dialog, and reloads when the host raises the refresh flag. Once a task has loaded,
 * it hands the task to TaskArticleView. TaskArticleView holds only local UI state, the fullscreen
 * image flag and zoom scale, and sends every user action back through callbacks that TaskArticle
 * wires to the view model.
 */
package com.norvorio.programenginesdk.taskarticle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.local.TrackingScreen
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import com.norvorio.programenginesdk.theme.SdkTheme
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.separatorColorLightWithTransparency
import com.norvorio.programenginesdk.uicomponents.buttons.CompleteButton
import com.norvorio.programenginesdk.uicomponents.buttons.PrimaryButton
import com.norvorio.programenginesdk.uicomponents.headers.TaskArticleHeader
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView
import com.norvorio.programenginesdk.uicomponents.misc.MarkdownText
import com.norvorio.programenginesdk.uicomponents.player.VideoPlayer
import com.norvorio.programenginesdk.utils.ErrorHandler
import com.norvorio.programenginesdk.utils.SdkErrorHandler

/**
 * A Composable that display general information about a specific [Task]
 * It loads the Task from a [taskId]
 * It displays a Video player, image and more specifics details about the Task.
 *
 * The [useCompletedCheckmark] indicates if the user is shown the Completed checkmark at the end of the article
 *
 * The [refresh] flag can be modified by the host app to force a full refresh on data
 * The [referringScreen] parameter will hold the currently displayed Screen in the host app so that it can be passed back
 * for tracking purposes.
 *
 * The host app can be notified when the Task is completed from this screen with the [onManuallyCompletedTask] callback
 * The [taskArticleStyle] allows to customize some components on this screen.
 * Tapping on back icon is forwarded to [backAction] if not null
 *
 * On loading error, it can either return an error to the host app with the [onError] callback or
 * handle it itself if this callback is null with the [errorHandler]
 */
@Composable
fun TaskArticle(
    modifier: Modifier = Modifier,
    taskId: Int,
    useCompletedCheckmark: Boolean = true,
    onIsLoading: ((Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    refresh: MutableState<Boolean>? = null,
    referringScreen: String? = null,
    onManuallyCompletedTask: ((Boolean) -> Unit)? = null,
    taskArticleStyle: TaskArticleStyle? = null,
    backAction: (() -> Unit)? = null,
    errorHandler: ErrorHandler? = SdkErrorHandler(),
) {
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so the same
    // view model, and its loaded data, outlives recompositions of this function.
    val viewModel: TaskArticleViewModel = hiltViewModel()
    // Stays null until the first load delivers a task; the screen composes nothing until then.
    val taskState = viewModel.task.observeAsState()
    val completeState = viewModel.complete.observeAsState(false)
    // Assigned on every recomposition, so the view model always holds the latest value before any
    // tracking call it makes.
    viewModel.referringScreen = referringScreen

    val isLoadingState = viewModel.isLoading.observeAsState()
    // Runs on every recomposition while a loading value exists, not only when it changes, so the
    // host can receive the same value several times in a row.
    isLoadingState.value?.let { onIsLoading?.invoke(it) }

    val errorState = viewModel.error.observeAsState()
    // With no host callback, the error stays set until one of the dialog actions clears it. The
    // secondary action retries by raising the refresh flag, which the refresh block below handles,
    // or by loading directly when no flag is given.
    errorState.value?.let {
        // If both onError and errorHandler are null, no dialog is shown and the error stays set in
        // the view model.
        if (onError == null) {
            errorHandler?.ErrorDialog(
                onDismiss = {
                    viewModel.clearError()
                    backAction?.invoke()
                },
                onRetry = {
                    viewModel.clearError()
                    if (refresh != null) refresh.value = true else viewModel.loadTask(taskId)
                }
            )
        } else {
            // The host callback runs during composition, and the error is cleared straight after
            // so the dialog branch is never reached for it.
            onError.invoke(it)
            viewModel.clearError()
        }
    }

    // The effect is keyed on taskId, so it runs when this composable enters composition and again
    // whenever taskId changes.
    LaunchedEffect(taskId) {
        // Loads first and then tracks the screen, both inside the effect's coroutine.
        viewModel.loadTask(taskId)
        viewModel.trackScreen(TrackingScreen.TasksDetails)
    }

    val wasCompletedState = viewModel.wasCompleted.observeAsState()
    val wasCompleted = wasCompletedState.value
    // Keyed on the observed value, so the effect relaunches only when the value changes; a second
    // identical value does not call the host again.
    LaunchedEffect(key1 = wasCompleted) {
        // Null values, such as before any toggle, are not forwarded.
        wasCompletedState.value?.let {
            onManuallyCompletedTask?.invoke(it)
        }
    }

    // The flag is set back to false before loading, so the recomposition caused by that write does
    // not start a second load. The host, or the dialog's retry action, raises it to request a
    // reload.
    refresh?.let {
        if (refresh.value) {
            refresh.value = false
            viewModel.loadTask(taskId)
        }
    }

    // Remembered without keys; derivedStateOf still recomputes because it reads the two State
    // objects. A null loading value counts as not loading, so the button is enabled only when
    // loading is not true and a task is present.
    val actionButtonEnabled = remember {
        derivedStateOf {
            isLoadingState.value != true && taskState.value != null
        }
    }

    // SdkTheme wraps only the loaded article, so nothing themed is drawn while the task is null.
    taskState.value?.let { task ->
        SdkTheme {
            TaskArticleView(
                modifier = modifier,
                task = task,
                complete = completeState.value,
                useCompletedCheckmark = useCompletedCheckmark,
                onComplete = { viewModel.toggleCompleted(task.cardId) },
                onVideoPlayed = { viewModel.trackVideoPlayed() },
                taskArticleStyle = taskArticleStyle,
                actionButtonEnabled = actionButtonEnabled.value,
                onError = { viewModel.errorOccurred(it) },
                onTrackDocumentOpened = { viewModel.trackDocumentOpened() },
                onTrackLinkOpened = { viewModel.trackLinkOpened() },
            )
        }
    }
}

/**
 * Displays the content of a loaded [Task]: video or header image, title, document and link actions,
 * markdown content and the complete button.
 */
@Composable
fun TaskArticleView(
    modifier: Modifier = Modifier,
    task: Task,
    complete: Boolean = false,
    useCompletedCheckmark: Boolean = false,
    onComplete: (() -> Unit)? = null,
    onVideoPlayed: (() -> Unit)? = null,
    taskArticleStyle: TaskArticleStyle? = null,
    actionButtonEnabled: Boolean = true,
    onError: ((Throwable) -> Unit)? = null,
    onTrackDocumentOpened: (() -> Unit)? = null,
    onTrackLinkOpened: (() -> Unit)? = null,
) {
    // && binds tighter than ||, so the actions row shows when a document URL exists, or when both
    // link URL and link text exist. For example, documentUrl null, linkUrl set and linkText null
    // gives false. Keyed on task, so a new task instance recomputes it.
    val showCtaActions by remember(task) {
        derivedStateOf {
            task.documentUrl != null || task.linkUrl != null && task.linkText != null
        }
    }
    // Read during composition because it is a composition local; the click lambdas below only
    // capture it.
    val uriHandler = LocalUriHandler.current
    // Not keyed on task, so an open fullscreen image stays open if the task object changes.
    var showFullscreenImage by remember { mutableStateOf(false) }

    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {
            // A video takes the header slot in preference to any poster or graphic.
            if (task.videoUri != null) {
                VideoPlayer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(208.dp),
                    videoUri = task.videoUri,
                    autoPlay = false,
                    onVideoPlayed = onVideoPlayed,
                )
            } else {
                // Without a video, a 208dp box of the same height as the player is tinted with the
                // pillar's header color.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(208.dp)
                        .background(sdkColors.getColor(task.pillar.detailsHeaderBackgroundColor))
                ) {
                    // The poster wins over the graphic, and only the poster can be tapped to open
                    // the fullscreen view.
                    if (task.posterUrl != null) {
                        AsyncImageView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClickLabel = sdkStrings.getString(LocalizationKey.AdaOpenImage)) {
                                    showFullscreenImage = true
                                },
                            task.posterUrl,
                            contentDescription = task.posterDescription.ifEmpty {
                                // An empty poster description falls back to the localized generic
                                // image description.
                                sdkStrings.getString(LocalizationKey.AdaTipImage)
                            },
                        )
                    } else if (task.graphicUrl != null) {
                        // The graphic is drawn at 150dp, centered at the bottom of the header with
                        // 24dp clearance, and no content description is passed.
                        AsyncImageView(
                            Modifier
                                .padding(bottom = 24.dp)
                                .size(150.dp)
                                .align(Alignment.BottomCenter),
                            task.graphicUrl,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The title and subtitle styles are optional, so a null taskArticleStyle passes nulls
            // to the header.
            TaskArticleHeader(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                task,
                taskArticleStyle?.titleStyle,
                taskArticleStyle?.subTitleStyle,
            )
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = separatorColorLightWithTransparency,
                thickness = 1.dp,
            )
            if (showCtaActions) {
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(13.dp)) {
                        // Each button has its own check, so the row can hold the document button,
                        // the link button, or both.
                        if (task.documentUrl != null) {
                            PrimaryButton(
                                label = sdkStrings.getString(LocalizationKey.OpenPdf),
                                icon = R.drawable.newspaper,
                                iconInStartPosition = true,
                                backgroundColor = taskArticleStyle?.primaryButtonColor,
                                onClick = {
                                    try {
                                        // On Android, openUri throws when no app can handle the
                                        // URI. Tracking runs only after a successful open; a
                                        // failure goes to onError, which TaskArticle turns into a
                                        // view model error and so into the dialog or the host
                                        // callback.
                                        uriHandler.openUri(task.documentUrl)
                                        onTrackDocumentOpened?.invoke()
                                    } catch (e: Exception) {
                                        onError?.invoke(e)
                                    }
                                },
                            )
                        }
                        // Uses the same test as the link half of showCtaActions, so a link URL
                        // without text shows no button.
                        if (task.linkUrl != null && task.linkText != null) {
                            PrimaryButton(
                                label = task.linkText,
                                icon = R.drawable.external_link,
                                iconInStartPosition = false,
                                backgroundColor = taskArticleStyle?.primaryButtonColor,
                                onClick = {
                                    try {
                                        // Same pattern as the document button: track only on
                                        // success, report any exception.
                                        uriHandler.openUri(task.linkUrl)
                                        onTrackLinkOpened?.invoke()
                                    } catch (e: Exception) {
                                        onError?.invoke(e)
                                    }
                                },
                            )
                        }
                    }
                    // Closes the actions block; it is drawn only when the block itself is shown.
                    Divider(
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = separatorColorLightWithTransparency,
                        thickness = 1.dp,
                    )
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // Markdown is rendered in body1 typography with the onSurface color of the current
                // MaterialTheme.
                MarkdownText(
                    task.content,
                    MaterialTheme.typography.body1,
                    MaterialTheme.colors.onSurface,
                )
            }
            // Tasks whose action is NoCtaAction get no complete button at all.
            if (task.action !is TaskBasicResponse.NoCtaAction) {
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                )
                // The label switches to buttonTextAlt once complete. Tapping calls onComplete,
                // which toggles completion in the view model, and the button stays disabled while
                // loading.
                CompleteButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    if (complete) task.buttonTextAlt else task.buttonText,
                    complete,
                    { onComplete?.invoke() },
                    taskArticleStyle?.completeButtonStyle,
                    actionButtonEnabled,
                    useCompletedCheckmark,
                )
            }
            // Bottom spacing so the last element does not touch the scroll end.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Fullscreen poster with pinch to zoom
        if (task.posterUrl != null && showFullscreenImage) {
            // Remembered inside the conditional block, so closing the overlay discards the scale
            // and reopening starts again at 1.
            var scale by remember { mutableFloatStateOf(1f) }
            // Declared after the Column in the same Box, so the overlay draws above the article,
            // and its white background hides it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                // The scale is multiplied by each pinch step and clamped. For example, 2.5 times a
                // zoom of 1.6 gives 4.0, which is held at 3.0, while 0.6 times 0.5 gives 0.3,
                // which is raised to 0.5.
                AsyncImageView(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .pointerInput(Unit) {
                            // The gesture multiplies the scale and keeps it within the same limits
                            // used when drawing, so zooming back out takes effect at once.
                            detectTransformGestures { _, _, zoom, _ ->
                                scale = (scale * zoom).coerceIn(0.5f, 3f)
                            }
                        }
                        .graphicsLayer(
                            scaleX = maxOf(0.5f, minOf(3f, scale)),
                            scaleY = maxOf(0.5f, minOf(3f, scale)),
                        )
                        .fillMaxSize(),
                    task.posterUrl,
                    contentDescription = task.posterDescription.ifEmpty {
                        sdkStrings.getString(LocalizationKey.AdaTipImage)
                    },
                    contentScale = ContentScale.Fit,
                )
                // Clearing the flag removes the whole overlay, and the article underneath keeps
                // its scroll position.
                IconButton(
                    onClick = { showFullscreenImage = false },
                    modifier = Modifier.align(Alignment.TopEnd),
                ) {
                    // The close icon has no content description of its own.
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}
