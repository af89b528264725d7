/*
 * Shows one goal and lets the user confirm it. The first GoalsScreen collects the view model's
 * uiState and saveState flows. It passes them, along with callbacks into the view model, to the
 * stateless overload. That overload shows a loading, error or content layout depending on uiState.
 * The content is a GoalBox card plus a confirm button that shows until the goal is confirmed.
 * saveState then draws an overlay on top: a loading indicator while saving, an error dialog on
 * failure, or a one-shot Lottie animation on success, after which onSaveStateShown is called.
 */
package com.dordarix.ui.goals

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dordarix.R
import com.dordarix.data.model.local.GoalInfo
import com.dordarix.data.model.local.GoalStatus
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.caption1
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.uicomponents.AppTopBar
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.util.checkInDateFormatter
import com.dordarix.ui.util.weight
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Composable
fun GoalsScreen(
    modifier: Modifier = Modifier,
    viewModel: GoalsViewModel,
    onBackAction: (() -> Unit)? = null,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, and each
    // new value recomposes this screen and the overload it calls.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val saveState by viewModel.saveState.collectAsStateWithLifecycle()
    // Each callback sends a user action or a dismissal back into the view model, which is how
    // uiState and saveState move to their next values.
    GoalsScreen(
        modifier = modifier,
        uiState = uiState,
        saveState = saveState,
        onConfirmClick = {
            viewModel.confirmGoal(it)
        },
        onErrorShown = {
            viewModel.errorShown()
        },
        onSaveStateShown = {
            viewModel.saveStateShown()
        },
        onBackAction = onBackAction
    )
}

/**
 * Takes only state and callbacks, so it can be driven without a view model. Every callback
 * defaults to a no-op.
 */
@Composable
fun GoalsScreen(
    modifier: Modifier = Modifier,
    uiState: GoalsUiState,
    saveState: SaveState,
    onConfirmClick: (GoalInfo) -> Unit = {},
    onErrorShown: () -> Unit = {},
    onSaveStateShown: () -> Unit = {},
    onBackAction: (() -> Unit)? = null,
) {

    when (uiState) {
        is GoalsUiState.Error -> {
            // If the Error state has a null throwable, nothing is drawn, and onErrorShown can only
            // be reached from the dialog's dismissal.
            uiState.throwable?.let {
                ErrorDialog(
                    it,
                    onErrorShown
                )
            }
        }
        is GoalsUiState.Loading -> {
            LoadingIndicator()
        }
        is GoalsUiState.Success -> {
            val data = uiState.data

            // isPlaying starts false and is remembered across recompositions of the Success
            // branch. It gates the Lottie progress animation below.
            var isPlaying by remember {
                mutableStateOf(false)
            }
            // The composition loads from the app's assets folder, and lottieResult.value is null
            // until that load completes.
            val lottieResult = rememberLottieComposition(
                spec = LottieCompositionSpec.Asset("goals_lottie.json")
            )
            // With restartOnPlay false, setting isPlaying again does not rewind the animation.
            // With the default single iteration, progress runs once from 0 to 1.
            val lottieProgress by animateLottieCompositionAsState(
                composition = lottieResult.value,
                isPlaying = isPlaying,
                restartOnPlay = false
            )

            // Children are drawn in order: content column, then the bottom-aligned button, then
            // the saveState overlays. The overlays therefore sit on top of everything else.
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Column {
                    AppTopBar(title = stringResource(R.string.my_goal), onBackAction = onBackAction)
                    // Only the goal content scrolls, and the top bar stays fixed above it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState())
                    ){
                        GoalBox(
                            isConfirmed = data.status == GoalStatus.CONFIRMED,
                            data.title,
                            data.description,
                            date = data.creationDate
                        )
                    }
                }
                // The button appears with no transition while the goal is unconfirmed. It fades
                // out as soon as the status becomes CONFIRMED.
                AnimatedVisibility(visible = data.status != GoalStatus.CONFIRMED,
                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                    enter = EnterTransition.None,
                    exit = fadeOut(),) {
                    // The whole GoalInfo is passed to onConfirmClick, not just an identifier.
                    AppButton(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        onClick = {
                            onConfirmClick(data)
                        },
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = MaterialTheme.colors.onPrimary,
                        text = stringResource(id = R.string.confirm_goal)
                    )
                }
                when (saveState) {
                    is SaveState.Saving -> {
                        LoadingIndicator()
                    }
                    is SaveState.Failed -> {
                        saveState.throwable?.let {
                            ErrorDialog(
                                it,
                                onSaveStateShown
                            )
                        }
                    }
                    is SaveState.Success -> {
                        // This write starts the progress animation. Because the state is
                        // remembered, later recompositions keep it true and do not restart
                        // playback.
                        isPlaying = true
                        LottieAnimation(
                            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                            composition = lottieResult.value,
                            progress = {
                                lottieProgress
                            }
                        )
                        // Progress runs from 0.0 to 1.0. Only when it reaches exactly 1F is
                        // onSaveStateShown called, reporting that the success animation has
                        // finished.
                        if (lottieProgress == 1F) {
                            onSaveStateShown()
                        }
                    }
                    else -> {

                    }
                }

            }
        }
        else -> {

        }
    }


}

/**
 * A collapsible card. A tap anywhere on it flips expanded, which changes the arrow icon, the
 * accessibility click label and whether the description is visible.
 */
@Composable
fun GoalBox(
    isConfirmed: Boolean,
    title: String,
    description: String,
    date: String
) {
    // The card starts expanded. The state is local to this GoalBox and resets when it leaves
    // composition.
    var expanded by remember { mutableStateOf(true) }
    val icon =
        if (isConfirmed)
            // The icon switches between two drawables depending on isConfirmed.
            R.drawable.ic_flex
        else
            R.drawable.ic_handshake

    // "-" is the fallback shown when the date cannot be parsed or formatted.
    var createdDate = "-"
    try {
        // The date string must match checkInDateFormatter and yield a full LocalDateTime, with
        // both date and time. Any exception leaves "-". The output pattern gives an abbreviated
        // month name in the default locale, a two-digit day and a four-digit year.
        createdDate = LocalDateTime.parse(date, checkInDateFormatter)
            .format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
    } catch (ex: Exception) {

    }

    // Clipping to the same rounded shape before clickable keeps the press ripple inside the card's
    // rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(SuApplicationTheme.colors.gray1, RoundedCornerShape(10.dp))
            .clickable(
                onClickLabel = when (expanded) {
                    // The label names the action a tap will perform, so an expanded card announces
                    // collapse.
                    true -> stringResource(R.string.collapse)
                    false -> stringResource(R.string.expand)
                }
            ) { expanded = !expanded }
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .padding(horizontal = 16.dp)
        ) {
            // The 0.9 and 0.1 weights split the row's width between the icon-and-title group and
            // the arrow. For example, 300dp of width gives 270dp and 30dp.
            Row(
                modifier = Modifier
                    .weight(0.9f)
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(Alignment.Start)
            ) {
                // The icon is decorative, so it has no content description, and the title carries
                // the meaning.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = title,
                    style = MaterialTheme.typography.body.weight(FontWeight.W700),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp),
                    color = MaterialTheme.colors.onBackground
                )
            }
            // The arrow points up while expanded and down while collapsed, matching the click
            // label above.
            Icon(
                imageVector = when (expanded) {
                    true -> Icons.Filled.KeyboardArrowUp
                    false -> Icons.Filled.KeyboardArrowDown
                },
                contentDescription = null,
                tint = MaterialTheme.colors.onBackground,
                modifier = Modifier
                    .weight(0.1f)
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(Alignment.End)
            )

        }

        // Collapsing hides both the description and the creation date with AnimatedVisibility's
        // default enter and exit animations.
        AnimatedVisibility(expanded) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
            ) {
                Text(
                    text = description,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.footnote
                        .weight(FontWeight.W400),
                )
                // The created_on string resource is formatted with createdDate, so a date that
                // failed to parse shows as "-".
                Text(
                    text = stringResource(R.string.created_on, createdDate),
                    modifier = Modifier
                        .padding(top = 16.dp),
                    color = SuApplicationTheme.colors.gray7,
                    style = MaterialTheme.typography.caption1.weight(FontWeight.W400)
                )
            }
        }

    }

}

@Preview(
    showSystemUi = true,
    device = Devices.PIXEL_4_XL
)
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {

    }
}
