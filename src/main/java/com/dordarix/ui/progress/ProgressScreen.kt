/*
 * Renders the progress screen, with a stateful entry point and a stateless body. The entry point
 * collects the UI and graph state flows from the view model and hands them, with the selected
 * timeframe and callbacks, to the stateless overload. That overload shows an error dialog, a
 * loading indicator or the content. The content is a user info block plus charts under a four-tab
 * timeframe selector. A tab tap goes back to the view model through the callback and returns as a
 * new timeframe, which sets the highlighted tab. Streak cards pair a current and best count, with
 * a message derived from the daily log numbers.
 */
package com.dordarix.ui.progress

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.patrykandpatrick.vico.compose.m2.style.m2ChartStyle
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.dordarix.R
import com.dordarix.data.model.local.ProgressInfo
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.ui.dailylog.DailyLogDivider
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.callout
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.theme.title2
import com.dordarix.ui.uicomponents.AppDialog
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.util.progressTimeframeYearFormatter
import com.dordarix.ui.util.weight
import java.time.LocalDate

@Composable
fun ProgressScreen(viewModel: ProgressViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val graphState by viewModel.graphState.collectAsStateWithLifecycle()
    // Keyed on Unit, the tracking call runs once each time this composable enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.trackScreen(TrackingScreen.Progress)
    }
    ProgressScreen(
        state = uiState,
        graphState = graphState,
        timeframe = viewModel.selectedTimeframe,
        onErrorShown = viewModel::errorShown,
        onTimeframeSelected = { viewModel.updateTimeframe(it) }
    )
}

/**
 * Stateless overload driven only by its parameters. When onTimeframeSelected is left null, tab
 * taps do nothing.
 */
@Composable
fun ProgressScreen(
    state: ProgressUiState,
    graphState: GraphState,
    timeframe: Timeframe,
    onErrorShown: () -> Unit = {},
    onTimeframeSelected: ((Timeframe) -> Unit)? = null
) {
    when (state) {
        is ProgressUiState.Error -> {
            // An Error state whose throwable is null renders nothing at all, so the screen stays
            // blank until the state changes.
            state.throwable?.apply {
                ErrorDialog(throwable = this, onDismiss = onErrorShown)
            }
        }
        is ProgressUiState.Loading -> LoadingIndicator()
        is ProgressUiState.Success -> {
            // statusBarsPadding comes before background, so the surface colour fills only the
            // padded area below the status bar inset.
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .background(MaterialTheme.colors.surface)
            ) {
                // One scroll container holds both the user info and the charts, so they scroll
                // together as a single list.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    DailyLogDivider()
                    ProgressUserInfo(state.userProfile)
                    ProgressCharts(
                        info = state.data,
                        state = graphState,
                        timeframe = timeframe,
                        measurement = state.unit,
                        onTimeframeSelected = { onTimeframeSelected?.invoke(it) }
                    )
                }
            }
        }
    }
}

@Composable
private fun ProgressCharts(
    info: ProgressInfo,
    state: GraphState,
    timeframe: Timeframe,
    measurement: UnitOfMeasurement,
    onTimeframeSelected: (Timeframe) -> Unit
) {
    // The index must match the order of the TimeframeTab calls below. The when is an expression
    // with no else, so any new Timeframe case needs a branch here.
    val selectedTabIndex = when (timeframe) {
        Timeframe.FourWeeks -> 0
        Timeframe.TwelveWeeks -> 1
        Timeframe.CurrentYear -> 2
        Timeframe.Lifetime -> 3
    }

    // The primary theme colour is listed twice, so the first two chart entities share it.
    val lineChartStyle = m2ChartStyle(
        entityColors = listOf(
            SuApplicationTheme.colors.primaryTheme,
            SuApplicationTheme.colors.primaryTheme
        ),
    )

    // The provided style applies to every SuChart drawn inside this block.
    ProvideChartStyle(lineChartStyle) {
        // The dialog flag is remembered here, so it resets to false whenever ProgressCharts leaves
        // composition.
        var showDialog by remember { mutableStateOf(false) }
        Column(modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp)) {
            // Indicator and divider are empty, so the selected tab is marked only by its own
            // background colour. The first and last tabs get 2dp start and end insets to match the
            // 2dp vertical padding inside each tab.
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier
                    .height(32.dp)
                    .clip(RoundedCornerShape(8.dp)),
                backgroundColor = SuApplicationTheme.elementColors.progressTab,
                indicator = {},
                divider = {},
                tabs = {
                    TimeframeTab(
                        Timeframe.FourWeeks,
                        selectedTabIndex == 0,
                        onTimeframeSelected,
                        start = 2.dp
                    )
                    TimeframeTab(
                        Timeframe.TwelveWeeks,
                        selectedTabIndex == 1,
                        onTimeframeSelected
                    )
                    TimeframeTab(
                        Timeframe.CurrentYear,
                        selectedTabIndex == 2,
                        onTimeframeSelected
                    )
                    TimeframeTab(
                        Timeframe.Lifetime,
                        selectedTabIndex == 3,
                        onTimeframeSelected,
                        end = 2.dp
                    )
                }
            )
            // Done draws each graph with a 16dp spacer above it and one trailing spacer. A null
            // graphs list draws only that trailing spacer. Loading shows a spinner, and any other
            // state draws nothing under the tabs.
            if (state == GraphState.Done) {
                info.graphs?.forEach { data ->
                    Spacer(Modifier.height(16.dp))
                    // The trailing lambda is the chart's info action, which opens the shared
                    // dialog.
                    SuChart(data, timeframe, measurement) { showDialog = true }
                }
                Spacer(Modifier.height(16.dp))
            } else if (state == GraphState.Loading) {
                Spacer(Modifier.height(32.dp))
                LoadingIndicator()
            }
        }
        // The dialog sits outside the Column, and its dismiss lambda clears the flag so it closes.
        if (showDialog) AppDialog(
            stringResource(R.string.progress_info_dialog),
            stringResource(R.string.close)
        ) {
            showDialog = false
        }
    }
}

@Composable
internal fun TimeframeTab(
    timeframe: Timeframe,
    selected: Boolean,
    onClick: (Timeframe) -> Unit,
    start: Dp = 0.dp,
    end: Dp = 0.dp
) {
    // The label for each tab is chosen here; the two week tabs pass their count as a string format
    // argument.
    val title: String = when (timeframe) {
        Timeframe.FourWeeks -> stringResource(R.string.timeframe_weeks, "4")
        Timeframe.TwelveWeeks -> stringResource(R.string.timeframe_weeks, "12")
        // The year comes from LocalDate.now() at composition time, so it changes only on a later
        // recomposition.
        Timeframe.CurrentYear -> LocalDate.now().format(progressTimeframeYearFormatter)
        Timeframe.Lifetime -> stringResource(R.string.lifetime)
    }

    // Padding is applied before clip and background, so each tab's coloured pill sits 2dp inside
    // the 8dp-rounded row. The 7dp corner follows that row's rounding.
    Tab(
        selected = selected,
        modifier = Modifier
            .padding(vertical = 2.dp)
            .padding(start = start, end = end)
            .clip(RoundedCornerShape(7.dp))
            .background(
                color = if (selected)
                    SuApplicationTheme.elementColors.loginWelcomeBtnJoinBorder
                else
                    SuApplicationTheme.elementColors.progressTab
            ),
        onClick = { onClick(timeframe) },
        text = {
            BoxWithConstraints {
                Text(
                    text = title,
                    style = MaterialTheme.typography.callout.weight(FontWeight.W700),
                    color = MaterialTheme.colors.onBackground
                )
            }
        }
    )
}

@Composable
private fun ProgressTab(label: String, selected: Boolean, onClick: () -> Unit) {
    Tab(
        selected = selected,
        onClick = onClick,
        text = {
            Text(
                text = label,
                style = MaterialTheme.typography.callout.weight(FontWeight.W700),
                textAlign = TextAlign.Center,
            )
        },
        unselectedContentColor = SuApplicationTheme.colors.gray6
    )
}

@Composable
private fun Streaks(info: ProgressInfo) {
    // The message depends only on the daily log figures; the check-in card never gets one.
    val motivationalMessage =
        motivationalMessage(
            info.dailyLogStreak,
            info.dailyLogBest,
            info.isStreak
        )
    Column(modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp)) {
        // The Box overlays the message card on the bottom centre of the streak card. When a
        // message exists, showSpacer adds 32dp below the card, so the overlay lands in that space.
        Box {
            StreakCard(
                R.string.daily_log_label,
                R.string.days,
                info.dailyLogStreak,
                info.dailyLogBest,
                motivationalMessage.isNotEmpty()
            )
            if (motivationalMessage.isNotEmpty())
                Card(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    shape = RoundedCornerShape(5.dp),
                    backgroundColor = SuApplicationTheme.colors.gray7,
                    elevation = 0.dp
                ) {
                    Text(
                        text = motivationalMessage,
                        modifier = Modifier.padding(8.dp),
                        color = MaterialTheme.colors.onPrimary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.footnote.weight(FontWeight.W500),
                    )
                }
        }
        Spacer(Modifier.height(24.dp))
        StreakCard(
            R.string.check_in,
            R.string.check_ins,
            info.checkInStreak,
            info.checkInBest,
        )
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun motivationalMessage(dailyLogStreak: Int, dailyLogBest: Int, isStreak: Boolean): String {
    // For example, streak 0 and best 0 gives the begin message. Streak 5 and best 5 gives the
    // personal-best message when isStreak is true, and the one-day-away plural otherwise. Best 6
    // with streak 5 gives the plural with quantity 2. Best 10 with streak 3, or streak 6 with best
    // 5, returns an empty string, which hides the overlay card.
    return if (dailyLogStreak == 0 && dailyLogBest == 0) {
        stringResource(R.string.streak_begin_message)
    } else if (dailyLogBest == dailyLogStreak) {
        if (isStreak) {
            stringResource(R.string.streak_personal_best_message)
        } else {
            // In pluralStringResource the first 1 picks the plural form, and the second is the
            // format argument shown in the text.
            pluralStringResource(R.plurals.streak_days_away_message, 1, 1)
        }
    } else if (dailyLogBest - dailyLogStreak == 1) {
        pluralStringResource(R.plurals.streak_days_away_message, 2, 2)
    } else {
        ""
    }
}

@Composable
private fun StreakCard(
    @StringRes title: Int,
    @StringRes label: Int,
    currentStreak: Int,
    bestStreak: Int,
    showSpacer: Boolean = false
) {
    Column(Modifier) {
        Text(
            text = stringResource(title),
            style = MaterialTheme.typography.title2.weight(FontWeight.W700),
            color = MaterialTheme.colors.onBackground
        )
        Card(
            modifier = Modifier.padding(top = 16.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = SuApplicationTheme.colors.gray1,
            elevation = 0.dp
        ) {
            // IntrinsicSize.Min fixes the row height to its tallest child, so the divider's
            // fillMaxHeight matches the columns instead of taking the full available height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both columns take weight 1f, so they split the width left over after the 1dp
                // divider equally.
                StreakColumn(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    label = R.string.current_streak,
                    value = currentStreak,
                    color = SuApplicationTheme.colors.primaryVariantTheme,
                    units = label
                )
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = SuApplicationTheme.colors.gray3
                )
                StreakColumn(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    label = R.string.personal_best,
                    value = bestStreak,
                    color = MaterialTheme.colors.primary,
                    units = label
                )
            }
        }
        // The spacer makes room for the overlaid message card drawn by Streaks.
        if (showSpacer) Spacer(Modifier.height(32.dp))
    }
}

@Composable
private fun StreakColumn(
    modifier: Modifier,
    @StringRes label: Int,
    @StringRes units: Int,
    color: Color,
    value: Int,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(label),
            style = MaterialTheme.typography.body.weight(FontWeight.W600),
            color = color,
            textAlign = TextAlign.Center,
        )
        // The count is shown as a raw integer, with no grouping or localisation.
        Text(
            text = "$value",
            style = MaterialTheme.typography.body.copy(fontSize = 53.sp, fontWeight = FontWeight.W700),
            color = MaterialTheme.colors.onBackground
        )
        Text(
            text = stringResource(units),
            style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
            color = SuApplicationTheme.colors.gray7,
        )
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
    }
}
