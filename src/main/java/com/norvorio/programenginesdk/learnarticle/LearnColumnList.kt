/*
 * Builds a scrollable Learn screen in Jetpack Compose that shows each program with tasks as a
 * collapsible section of task cards. Data comes from AllTasksViewModel LiveData observed as
 * Compose state. On first composition the screen starts the schedule load and records screen and
 * event tracking. Loading changes go to a callback, and errors go either to the caller's callback
 * or to an error dialog whose dismiss and retry both clear the view model's error. The screen
 * title is looked up in the SDK's configured strings from SdkConfigsViewModel.
 */
package com.norvorio.programenginesdk.learnarticle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.model.local.TrackingScreen
import com.norvorio.programenginesdk.data.repository.SdkConfigsViewModel
import com.norvorio.programenginesdk.theme.title2
import com.norvorio.programenginesdk.utils.ErrorHandler
import com.norvorio.programenginesdk.utils.SdkErrorHandler

/**
 * Entry composable for the screen. The style and color parameters are passed unchanged to the
 * section headers and task cards, and a card click passes that task's cardId to
 * onOpenArticleClick.
 */
@Composable
fun LearnColumnList(
    modifier: Modifier = Modifier,
    onOpenArticleClick: ((Int) -> Unit)? = null,
    titleStyle: TextStyle = LocalTextStyle.current,
    sectionStyle: TextStyle = LocalTextStyle.current,
    sectionColor: Color = Color.Unspecified,
    sectionBackgroundColor: Color = Color.Unspecified,
    pillStyle: TextStyle = LocalTextStyle.current,
    pillColor: Color = Color.Unspecified,
    pillBackground: Color = Color.Unspecified,
    completedCopy: String? = null,
    completedStyle: TextStyle = LocalTextStyle.current,
    completedBackground: Color = Color.Unspecified,
    completeIconResource: Int? = null,
    onIsLoading: ((Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    backAction: (() -> Unit)? = null,
    errorHandler: ErrorHandler? = SdkErrorHandler()
) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model and its loaded data.
    val allTasksViewModel = hiltViewModel<AllTasksViewModel>()
    val programList = allTasksViewModel.programList.observeAsState()
    val isLoading = allTasksViewModel.isLoading.observeAsState()

    // This runs during composition, not only when the value changes, so every recomposition can
    // send the same loading value to onIsLoading again.
    isLoading.value?.let {
        onIsLoading?.invoke(it)
    }

    val error = allTasksViewModel.error.observeAsState()
    // On the callback path the error is cleared at once, so it is not sent again on the next
    // recomposition. On the dialog path it stays set, and the dialog keeps showing, until dismiss
    // or retry clears it.
    error.value?.let {
        if (onError != null) {
            onError(it)
            allTasksViewModel.clearError()
        } else {
            // If both onError and errorHandler are null, the error stays set and nothing is shown.
            errorHandler?.ErrorDialog(
                onDismiss = {
                    allTasksViewModel.clearError()
                    backAction?.invoke()
                },
                onRetry = {
                    allTasksViewModel.clearError()
                    allTasksViewModel.loadSchedule()
                }
            )
        }
    }

    // The Unit key runs this block once each time the screen enters composition. Later reloads
    // happen only through the dialog's retry.
    LaunchedEffect(Unit) {
        allTasksViewModel.loadSchedule()
        allTasksViewModel.trackScreen(TrackingScreen.AllTasks)
        allTasksViewModel.trackEvent(TrackingEvent.AllTasksOpened(TrackingEvent.AllTasksOpened.Properties))
    }

    // spacedBy puts 16dp between the title, each section and the trailing spacer.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            ScreenTitle(text = LocalizedString.str("learn.title"))
        }

        // Only programs that have tasks get a section
        programList.value?.let { list ->
            items(list.filter { it.tasks.isNotEmpty() }) { e ->
                var expanded by rememberSaveable { mutableStateOf(false) }
                // No item key is passed, so the saved expanded flag belongs to the item's position
                // in the filtered list. It starts collapsed and survives configuration changes.
                LearnSectionTitle(
                    copy = e.name,
                    sectionBackgroundColor = sectionBackgroundColor,
                    sectionStyle = sectionStyle,
                    sectionColor = sectionColor,
                    icon = if (expanded) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowRight
                ) {
                    expanded = expanded.not()
                }
                // An expanded section composes all its cards inside its single lazy item, so the
                // cards of one section are not recycled one by one.
                if (expanded) {
                    // If onOpenArticleClick is null, the cards still show a click handler but do
                    // nothing when tapped.
                    e.tasks.forEach { task ->
                        LearnCard(
                            modifier = Modifier
                                .defaultMinSize(minHeight = 160.dp)
                                .padding(top = 8.dp),
                            task = task,
                            onClick = {
                                onOpenArticleClick?.invoke(task.cardId)
                            },
                            titleStyle = titleStyle,
                            pillStyle = pillStyle,
                            pillColor = pillColor,
                            pillBackground = pillBackground,
                            completedCopy = completedCopy,
                            completedStyle = completedStyle,
                            completedBackground = completedBackground,
                            completeIconResource = completeIconResource,
                        )
                    }
                }
            }
        }

        // Together with the 16dp arrangement spacing, this leaves 32dp below the last section.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Shows a full-width section header row whose whole area toggles the section through onClick.
 */
@Composable
private fun LearnSectionTitle(
    copy: String,
    sectionBackgroundColor: Color,
    sectionStyle: TextStyle,
    sectionColor: Color,
    icon: ImageVector,
    onClick: () -> Unit
) {
    // Clipping comes before clickable so the ripple stays inside the rounded corners. Padding
    // comes after clickable so the padded area also takes touches.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(sectionBackgroundColor, shape = RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(vertical = 11.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 0.9 and 0.1 weights split the row width. wrapContentWidth then pins the text to the
        // start of its share.
        Text(
            modifier = Modifier
                .weight(0.9f)
                .align(Alignment.CenterVertically)
                .wrapContentWidth(Alignment.Start),
            text = copy,
            color = sectionColor,
            style = sectionStyle
        )
        // The arrow is pinned to the end of its 10% share and tinted with the same color as the
        // header text.
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier
                .weight(0.1f)
                .align(Alignment.CenterVertically)
                .wrapContentWidth(Alignment.End),
            tint = sectionColor
        )
    }
}

/** Heading over the list of all Learn articles. */
@Composable
private fun ScreenTitle(text: String) {
    // The heading semantics let accessibility services jump to this text when moving by headings.
    Text(
        modifier = Modifier.semantics { heading() },
        text = text,
        style = MaterialTheme.typography.title2
    )
}

/** Texts looked up by key in the SDK's configured strings; an unknown key reads as its first word. */
private object LocalizedString {
    @Composable
    fun str(key: String): String {
        // Each call gets the SdkConfigsViewModel and collects its strings, so the text recomposes
        // when the configured strings arrive or change.
        val strings by hiltViewModel<SdkConfigsViewModel>().strings.collectAsState()
        // For example, if "learn.title" is not among the configured strings, the fallback gives
        // "Learn".
        return strings.firstOrNull { it.key == key }?.value
            ?: key.substringBefore('.').replaceFirstChar { it.uppercase() }
    }
}
