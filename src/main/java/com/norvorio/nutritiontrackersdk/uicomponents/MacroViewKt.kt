/*
 * Draws a nutrition summary card: a title row, an optional subtitle, a calorie line with a
 * progress bar, and a row of four macro cells. The caller supplies all data and callbacks, and
 * this code only lays them out and forwards clicks and goal-set changes. The inverted flag
 * switches the card to a "remaining" view: calories show goal minus consumed, the progress bar
 * uses the theme's inverted colours, and the toggle button's spoken label changes to "hide". The
 * title row shows either a plain heading or a goal-set selector, depending on how many goal sets
 * are passed and whether one is already selected.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.fmtIntValue

/**
 * Every callback is optional. A null callback turns the matching click or selection into a no-op,
 * so the buttons still show but do nothing. Set showRemainingBtn or showMenuBtn to false to hide
 * them.
 */
@Composable
fun MacroViewAlternative(
    title: String,
    subtitle: @Composable (() -> Unit)? = null,
    macroGoals: MacroGoalGroup,
    inverted: Boolean = false,
    showRemainingBtn: Boolean = false,
    showMenuBtn: Boolean = false,
    selectedMacroGoalSetId: Int? = null,
    macroGoalSets: List<MacroGoalSet>? = null,
    onShowRemainingClick: (() -> Unit)? = null,
    onMenuClick: (() -> Unit)? = null,
    onGoalSetChanged: ((Int) -> Unit)? = null,
) {
    // The two padding calls stack: the first adds only 8dp top and bottom, and the second adds
    // 12dp on the left and right.
    Column(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Title Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The plain heading is used when there is no list, when the list is empty, or when
            // there is exactly one set and a selected id other than null or 0. Examples: one set
            // with a selected id of null or 0 still shows the selector, and two or more sets
            // always show it.
            if (macroGoalSets == null || macroGoalSets.isEmpty() || (macroGoalSets.size == 1 && selectedMacroGoalSetId != null && selectedMacroGoalSetId != 0)) {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .semantics { heading() },
                    text = title,
                    color = SdkTheme.colors.contentText,
                    style = SdkTheme.typography.title2Bold
                )
            } else {
                // The inner row takes the leftover width (weight 1f), so the remaining and menu
                // buttons always keep their room at the end of the title row.
                Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // In inverted mode the title gets 0.4 of the inner row and the selector gets
                    // 0.6. Otherwise both are sized by their content. maxLines and ellipsis stop a
                    // long title from pushing the selector out of view.
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .semantics { }
                            .then(if (inverted) Modifier.weight(0.4f) else Modifier),
                        text = title,
                        color = SdkTheme.colors.contentText,
                        style = SdkTheme.typography.title2Bold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    // A null selected id is passed as 0. Each selection is handed to
                    // onGoalSetChanged. This composable does not change selectedMacroGoalSetId
                    // itself, so the caller must pass the new id back in.
                    MacroGoalSetSelector(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterVertically)
                            .then(if (inverted) Modifier.weight(0.6f) else Modifier),
                        items = macroGoalSets,
                        preSelectedSetId = selectedMacroGoalSetId ?: 0,
                        onValueSelected = {
                            onGoalSetChanged?.invoke(it)
                        }
                    )
                }
            }

            // Only the content description depends on inverted. The icon and the click handler are
            // the same in both modes, so the caller must flip inverted in onShowRemainingClick.
            if (showRemainingBtn) {
                IconButton(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                    onClick = {
                        onShowRemainingClick?.invoke()
                    },
                ) {
                    // The 24dp icon is larger than its 20dp button.
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.ic_arrow_left_right),
                        contentDescription = stringResource(
                            if (inverted) R.string.hide_remaining_lbl else R.string.show_remaining_lbl
                        )
                    )
                }
            }
            // The 8dp start padding is inside the 20dp size, so it separates this button from the
            // remaining toggle.
            if (showMenuBtn) {
                IconButton(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                    onClick = {
                        onMenuClick?.invoke()
                    },
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_three_dots_mdpi),
                        contentDescription = stringResource(R.string.menu_lbl)
                    )
                }
            }

        }

        //Sub Title
        subtitle?.invoke()

        //Calories & progress bar Row
        Row(
            modifier = Modifier.padding(start = 4.dp, top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Merging the children gives one accessibility node, and the polite live region has
            // screen readers announce the new calorie figure and label together when they change.
            Row(modifier = Modifier
                .weight(1f)
                .wrapContentWidth(Alignment.Start)
                .semantics(mergeDescendants = true) {
                    liveRegion = LiveRegionMode.Polite
                },
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // When inverted, both strings are parsed as floats, with unparsable text counted
                // as 0. For example, goal "2000" and value "1500" give 500f, and value "2300"
                // gives -300f, before fmtIntValue formats the number. When not inverted, the raw
                // value string is shown unchanged.
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = if(inverted) ((macroGoals.calories.goal.toFloatOrNull() ?: 0f)-(macroGoals.calories.value.toFloatOrNull() ?: 0f)).fmtIntValue() else macroGoals.calories.value,
                    color = MaterialTheme.colors.onBackground,
                    style = SdkTheme.typography.caption2
                )
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 4.dp),
                    text = macroGoals.calories.label,
                    color = MaterialTheme.colors.onBackground,
                    style = SdkTheme.typography.caption2
                )
            }

            // wrapContentWidth(Alignment.End) pushes the goal text and the error dot to the right
            // edge of this half of the row.
            Row(modifier = Modifier
                .weight(1f)
                .wrapContentWidth(Alignment.End)
                .semantics(mergeDescendants = true) {
                    liveRegion = LiveRegionMode.Polite
                },
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The goal text shows only when the goal parses as a non-zero Int. A failed parse
                // is caught and counted as 0, so "2000.5", "" or "abc" hide the goal text, and so
                // does "0".
                if (try{macroGoals.calories.goal.toInt()}catch (e: NumberFormatException) {0} != 0) {
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = macroGoals.calories.goal,
                        color = MaterialTheme.colors.onBackground,
                        style = SdkTheme.typography.caption2
                    )
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = 4.dp),
                        text = macroGoals.calories.label,
                        color = MaterialTheme.colors.onBackground,
                        style = SdkTheme.typography.caption2
                    )
                }
                // A value or goal that does not parse as a float shows no error dot. The error dot
                // marks any value above the goal; with goal "0",
                // any positive value shows it.
                if ((macroGoals.calories.value.toFloatOrNull() ?: 0f) > (macroGoals.calories.goal.toFloatOrNull() ?: Float.MAX_VALUE)){
                    // The clip comes before the background so the 10dp box paints as a round dot
                    // and not a square.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 6.dp)
                            .size(10.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colors.error)
                    )
                }

            }

        }
        // This uses the same Int test as the goal text, so the progress bar and the goal figure
        // always appear or hide together.
        if ((try { macroGoals.calories.goal.toInt() } catch (e: NumberFormatException) { 0 }) != 0){
            // The progress fraction comes straight from macroGoals.calories.progress and is not
            // computed from the strings here. Only the colours depend on inverted: the theme's
            // inverted pair replaces the macro's own colour and background.
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .height(8.dp)
                    .clip(RoundedCornerShape(20.dp)),
                progress = macroGoals.calories.progress,
                color = if (inverted) SdkTheme.elementColors.macroProgressInverted else macroGoals.calories.color,
                backgroundColor = if (inverted) SdkTheme.elementColors.macroProgressInvertedBkg else macroGoals.calories.background
            )
        } else {
            // This spacer is exactly as tall as the bar plus its 4dp top padding (8dp + 4dp = 12dp
            // would be less), keeping a gap before the macros row when there is no goal.
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Macros Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min) // important for equal heights
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The four cells each take a quarter of the width, with three dividers between them.
            // The row's IntrinsicSize.Min height lets the dividers stretch to the tallest cell.
            MacroCell(
                modifier = Modifier.weight(1f / 4f),
                macro = macroGoals.carbs,
                inverted = inverted
            )
            // This divider separates the carbs cell from the fat cell.
            DashedDivider()

            // The fat and protein cells pass false for MacroCell's two positional parameters after
            // inverted. The carbs and fiber cells leave those parameters at their defaults.
            MacroCell(
                modifier = Modifier.weight(1f / 4f),
                macro = macroGoals.fat,
                inverted = inverted,
                false,
                false
            )
            DashedDivider()

            MacroCell(
                modifier = Modifier.weight(1f / 4f),
                macro = macroGoals.protein,
                inverted = inverted,
                false,
                false
            )
            DashedDivider()

            // The fiber cell is the last one, so no divider follows it.
            MacroCell(
                modifier = Modifier.weight(1f / 4f),
                macro = macroGoals.fiber,
                inverted = inverted
            )
        }
    }
}
