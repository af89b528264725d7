/*
 * Shows the weekly check-in's "other averages" section as a grid of cards. The incoming averages
 * are first filtered against the user's daily-log preferences, then split into rows of one card on
 * enlarged screens or two cards otherwise. Each card stacks a title, a value row (average,
 * optional goal, and change) and a label row. Whether the item has a goal decides the card
 * colours, the order of those two rows and the wording of the labels. All numbers are formatted by
 * `convert` for the chosen unit system, so the same item reads differently in imperial and metric.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.data.model.local.AverageItem
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.MeasureValue
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.caption1
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.util.MeasureInputType
import com.dordarix.ui.util.convert
import com.dordarix.ui.util.isScreenEnlarged
import com.dordarix.ui.util.weight

@Composable
fun OtherAveragesSection(
    modifier: Modifier = Modifier,
    preferences: DailyLogPreferences,
    averages: List<AverageItem>,
    unit: UnitOfMeasurement
) {
    // Keeps only items whose measure type is switched on in the preferences, in their original
    // order. Only these five types can pass, and any other type is always dropped. For example,
    // with `preferences.sleep` false a SleepHours average never gets a card.
    val displayAverages = averages.filter {
        when (it.measure.type) {
            is MeasureValue.Waist -> preferences.waist
            is MeasureValue.WeightPounds -> preferences.weight
            is MeasureValue.SleepHours -> preferences.sleep
            is MeasureValue.StepsWithUnits -> preferences.steps
            is MeasureValue.ExerciseIntensity -> preferences.exercise
            else -> false
        }
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.other_averages_title),
            style = MaterialTheme.typography.body.weight(FontWeight.W700),
            color = MaterialTheme.colors.onBackground,
        )

        // The chunk size must match the branch below, since the enlarged branch reads only
        // `first()`. With five items on a normal screen the chunks are sizes 2, 2 and 1, so the
        // last row has an empty second slot.
        displayAverages.chunked(if (isScreenEnlarged()) 1 else 2).forEach { rowData ->
            if (isScreenEnlarged()) {
                OtherAverageCard(
                    modifier = Modifier.padding(top = 8.dp),
                    item = rowData.first(),
                    unit = unit,
                )
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both cards take `weight(1f)`, so each half of the row is the same width
                    // whatever its content.
                    OtherAverageCard(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 8.dp),
                        item = rowData.first(),
                        unit = unit,
                    )
                    // `getOrNull(1)` is null for the last row of an odd-sized list. The card then
                    // draws an empty box that still takes its weighted half, so the lone card
                    // stays half-width instead of stretching.
                    OtherAverageCard(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 8.dp),
                        item = rowData.getOrNull(1),
                        unit = unit,
                    )
                }
            }
        }
    }
}

/**
 * A null item yields an empty Box that still carries the caller's modifier. This keeps any weight
 * and padding, so the slot's space stays reserved.
 */
@Composable
private fun OtherAverageCard(
    modifier: Modifier = Modifier,
    item: AverageItem?,
    unit: UnitOfMeasurement
) {
    if (item != null) {
        // With a goal set, the fill and the border are both gray1, so no separate outline shows.
        // Without a goal, the card uses the background colour with a gray2 border.
        Card(
            modifier = modifier.defaultMinSize(minHeight = 124.dp),
            shape = RoundedCornerShape(10.dp),
            border = BorderStroke(
                width = 1.dp,
                color = if (item.goal != null) SuApplicationTheme.colors.gray1 else SuApplicationTheme.colors.gray2,
            ),
            elevation = 0.dp,
            backgroundColor = if (item.goal != null) SuApplicationTheme.colors.gray1 else MaterialTheme.colors.background,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = item.measure.type.labelResId),
                    style = MaterialTheme.typography.body.weight(FontWeight.W600),
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                )
                // With a goal the numbers come first and the labels sit underneath. Without a goal
                // the labels come first. Either way the first row gets 16dp top padding and the
                // second gets 4dp.
                if (item.goal != null) {
                    ValueRow(
                        modifier = Modifier.padding(top = 16.dp),
                        item = item,
                        unit = unit,
                    )
                    LabelRow(
                        modifier = Modifier.padding(top = 4.dp),
                        item = item,
                        unit = unit,
                    )
                } else {
                    LabelRow(
                        modifier = Modifier.padding(top = 16.dp),
                        item = item,
                        unit = unit,
                    )
                    ValueRow(
                        modifier = Modifier.padding(top = 4.dp),
                        item = item,
                        unit = unit,
                    )
                }
            }
        }
    } else {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {}
    }
}

/**
 * Two equal-weight columns that line up with the two halves of ValueRow: the left one names the
 * average column, the right one names the change column.
 */
@Composable
private fun LabelRow(
    modifier: Modifier,
    item: AverageItem,
    unit: UnitOfMeasurement
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Imperial uses `unitResId`. Any other unit prefers `metricUnitResId` and falls back to
        // `unitResId` when that is null. The result can still be null, and it is read only in the
        // no-goal branch of the text below.
        val resId = if (unit == UnitOfMeasurement.Imperial) {
            item.measure.type.unitResId
        } else {
            item.measure.type.metricUnitResId
                ?: item.measure.type.unitResId
        }

        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            text = stringResource(R.string.avg_label) + if (item.goal != null) {
                " / ${stringResource(R.string.goal_label)}"
            } else {
                " ${resId?.let { stringResource(id = it) } ?: ""}"
            },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
            color = SuApplicationTheme.colors.gray7,
        )
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            text = stringResource(id = R.string.change_label),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
            color = SuApplicationTheme.colors.gray7,
        )
    }
}

/**
 * The left half shows the formatted average, plus "/ goal" when a goal exists. The right half
 * shows a direction icon and the formatted change.
 */
@Composable
private fun ValueRow(
    modifier: Modifier,
    item: AverageItem,
    unit: UnitOfMeasurement
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {

        // Merging descendants lets accessibility services read the value, slash and goal as one
        // element instead of three separate texts.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            // The average is bold only when a goal exists, which sets it apart from the grey goal
            // beside it.
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = convert(item, unit, MeasureInputType.Value),
                style = MaterialTheme.typography.caption1.weight(
                    if (item.goal != null) {
                        FontWeight.W700
                    } else {
                        FontWeight.W400
                    }
                ),
                color = MaterialTheme.colors.onBackground,
            )
            item.goal?.let {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 2.dp),
                    text = "/",
                    style = MaterialTheme.typography.caption1,
                    color = SuApplicationTheme.colors.gray6,
                )
                // The goal is kept on one unwrapped line with visible overflow. A long goal
                // therefore draws past its bounds rather than breaking onto a second line.
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = convert(item, unit, MeasureInputType.Goal),
                    style = MaterialTheme.typography.caption1,
                    color = SuApplicationTheme.colors.gray6,
                    softWrap = false,
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                )
            }
        }

        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                modifier = Modifier.size(15.dp),
                painter = painterResource(
                    when {
                        // The sign of `change` picks the icon. Positive gives the up arrow,
                        // negative gives the down arrow, and exactly 0f gives the minus icon. For
                        // example, -0.5f shows the down arrow.
                        item.change > 0f -> {
                            R.drawable.ic_arrow_up_circle_fill
                        }
                        item.change < 0f -> {
                            R.drawable.ic_arrow_down_circle_fill
                        }
                        else -> {
                            R.drawable.ic_minus_circle_fill
                        }
                    }
                ),
                contentDescription = when {
                    // The content description follows the same three cases as the icon, so screen
                    // readers announce up, down or no change.
                    item.change > 0f -> {
                        stringResource(id = R.string.up)
                    }
                    item.change < 0f -> {
                        stringResource(id = R.string.down)
                    }
                    else -> {
                        stringResource(id = R.string.no_change_label)
                    }
                },
            )
            // An exactly zero change shows "--" to match the minus icon. Any other value, even a
            // tiny one, is formatted through `convert` with the Change input type.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 2.dp),
                text = if (item.change == 0f) {
                    "--"
                } else {
                    convert(item, unit, MeasureInputType.Change)
                },
                style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
                color = SuApplicationTheme.colors.gray7,
            )
        }
    }
}

/**
 * Wraps empty content in the app theme, so the preview shows no section.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
    }
}
