package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.fmtIntValue

// Title row with the goal-set selector and the menu / remaining buttons, followed by
// the calories summary and the cells of the enabled macros.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MacroViewSu(
    title: String,
    subtitle: (@Composable () -> Unit)? = null,
    macroGoals: MacroGoalGroup,
    inverted: Boolean = false,
    showRemainingBtn: Boolean = false,
    showMenuBtn: Boolean = false,
    caloriesEnabled: Boolean,
    carbsEnabled: Boolean,
    proteinEnabled: Boolean,
    fatEnabled: Boolean,
    fiberEnabled: Boolean,
    selectedMacroGoalSetId: Int? = null,
    macroGoalSets: List<MacroGoalSet>? = null,
    onShowRemainingClick:(()->Unit)? = null,
    onMenuClick:(()->Unit)? = null,
    onGoalSetChanged:((Int)->Unit)? = null
) {

    Column(
        modifier = Modifier.padding(vertical = 12.dp).padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null or empty list of goal sets falls back to the plain title with no selector.
            if (macroGoalSets != null && macroGoalSets.isNotEmpty()) {
                // The selector appears when there are several sets, or when no set is chosen yet
                // (id null or 0). A single set with a nonzero selected id shows the plain title
                // instead.
                if ((macroGoalSets.size > 1 || selectedMacroGoalSetId == null || selectedMacroGoalSetId == 0)) {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .semantics {
                                    // This exposes the composable's test tags as resource ids, so
                                    // UI automation outside Compose can find the title.
                                    testTagsAsResourceId = true
                                }
                                .then(if (inverted) Modifier.weight(
                                    0.4f
                                ) else Modifier),
                            text = title,
                            color = SdkTheme.colors.contentText,
                            style = SdkTheme.typography.title2Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        // The selected id is passed through unchanged as the selector's index.
                        // Null becomes 0, so the first entry is highlighted before any choice is
                        // made.
                        MacroGoalSetSelector(
                            modifier = Modifier.padding(horizontal = 8.dp).align(Alignment.CenterVertically)
                                .then(if (inverted) Modifier.weight(0.6f) else Modifier),
                            items = macroGoalSets,
                            selectedIndex = if (selectedMacroGoalSetId == null) 0
                            else selectedMacroGoalSetId,
                            onValueSelected = {
                                onGoalSetChanged?.invoke(it)
                            }
                        )
                    }
                } else {
                    Text(
                        modifier = Modifier.weight(1f)
                            .semantics {
                                testTagsAsResourceId = true
                            },
                        text = title,
                        color = SdkTheme.colors.contentText,
                        style = SdkTheme.typography.title2Bold
                    )
                }
            } else {
                Text(
                    modifier = Modifier.weight(1f)
                        .semantics {
                            testTagsAsResourceId = true
                        },
                    text = title,
                    color = SdkTheme.colors.contentText,
                    style = SdkTheme.typography.title2Bold
                )
            }

            if (showMenuBtn) {
                // The button is drawn whenever showMenuBtn is true, even if onMenuClick is null.
                // In that case a tap does nothing.
                IconButton(
                    onClick = { onMenuClick?.invoke() },
                    modifier = Modifier.size(20.dp).align(Alignment.CenterVertically)
                ) {
                    // Color.Unspecified keeps the drawable's own colors instead of tinting it with
                    // the content color.
                    Icon(
                        painter = painterResource(id = com.norvorio.nutritiontrackersdk.R.drawable.ic_three_dots),
                        contentDescription = stringResource(R.string.macro_view_menu_options),
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified,
                    )
                }
            }
            // The start padding separates this button from the menu button when both are shown.
            if (showRemainingBtn) {
                IconButton(
                    onClick = { onShowRemainingClick?.invoke() },
                    modifier = Modifier.padding(start = 8.dp).size(20.dp).align(Alignment.CenterVertically)
                ) {
                    // The accessibility label follows the current mode, announcing the action the
                    // tap will take.
                    Icon(
                        painter = painterResource(id = com.norvorio.nutritiontrackersdk.R.drawable.ic_arrow_left_right),
                        contentDescription = stringResource(
                            if (inverted) R.string.hide_remaining_lbl else R.string.show_remaining_lbl
                        ),
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
        // The subtitle slot is rendered between the title row and the calories summary, only when
        // provided.
        if (subtitle != null) {
            subtitle()
        }
        // When calories are disabled, both the summary row and the bar or spacer below it are
        // skipped.
        if (caloriesEnabled) {
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Consumed (or remaining) calories on the left
                Row(
                    modifier = Modifier.weight(1f).wrapContentWidth(Alignment.Start)
                        .semantics(mergeDescendants = true) {}
                ) {
                    // Inverted mode shows remaining calories instead of consumed. For example,
                    // goal "2000" and value "1500" give fmtIntValue(500f). This can go negative
                    // once the goal is exceeded.
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = SdkTheme.typography.caption1.copy(fontWeight = FontWeight.W600),
                        text = if (inverted) fmtIntValue(
                            (macroGoals.calories.goal.toFloat() - macroGoals.calories.value.toFloat())
                        ) else macroGoals.calories.value,
                        color = MaterialTheme.colors.onBackground
                    )
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically).padding(start = 4.dp),
                        style = SdkTheme.typography.caption1.copy(fontWeight = FontWeight.W600),
                        text = macroGoals.calories.label,
                        color = MaterialTheme.colors.onBackground
                    )
                    // The values are compared as floats, not strings, so "950" against "1000" is
                    // correctly below the goal. The red dot marks only going over the goal, not
                    // reaching it exactly.
                    if (macroGoals.calories.value.toFloat() > macroGoals.calories.goal.toFloat()) {
                        Box(
                            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 6.dp).size(10.dp)
                                .clip(CircleShape).background(MaterialTheme.colors.error)
                        )
                    }
                }
                // Calorie goal on the right
                Row(
                    modifier = Modifier.weight(1f).wrapContentWidth(Alignment.End)
                        .semantics(mergeDescendants = true) {}
                ) {
                    // The goal text must parse as a whole number other than zero. For example,
                    // "2000" shows the goal, while "0", "1.5" or "abc" hide it.
                    // NumberFormatException is turned into false, so nothing here throws.
                    if (try {macroGoals.calories.goal.toInt() != 0} catch (e: NumberFormatException) {false}) {
                        Text(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            style = SdkTheme.typography.caption1.copy(fontWeight = FontWeight.W600),
                            text = macroGoals.calories.goal,
                            color = MaterialTheme.colors.onBackground
                        )
                        Text(
                            modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 4.dp),
                            style = SdkTheme.typography.caption1.copy(fontWeight = FontWeight.W600),
                            text = macroGoals.calories.label,
                            color = MaterialTheme.colors.onBackground
                        )
                    }
                }
            }
            // This uses the same parse rule as the goal text, so the bar and the goal label appear
            // or disappear together.
            if (try {macroGoals.calories.goal.toInt() != 0} catch (e: NumberFormatException) {false}) {
                // In normal mode the track color is macroProgressInverted. In inverted mode the
                // fill takes that color and the track uses macroProgressInvertedBkg.
                LinearProgressIndicator(
                    progress = macroGoals.calories.progress,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).height(18.dp)
                        .clip(RoundedCornerShape(20.dp)),
                    color = if (inverted) SdkTheme.elementColors.macroProgressInverted else macroGoals.calories.color,
                    backgroundColor = if (inverted) SdkTheme.elementColors.macroProgressInvertedBkg else SdkTheme.elementColors.macroProgressInverted
                )
            } else Spacer(Modifier.height(16.dp))
        }
        // Macro cells are stacked as carbs, fat, protein, fiber, which differs from the parameter
        // order. Each one is independent of the others' flags.
        if (carbsEnabled) {
            MacroCellSu(
                goal = macroGoals.carbs,
                inverted = inverted
            )
        }

        if (fatEnabled) {
            MacroCellSu(
                goal = macroGoals.fat,
                inverted = inverted
            )
        }
        if (proteinEnabled) {
            MacroCellSu(
                goal = macroGoals.protein,
                inverted = inverted
            )
        }
        if (fiberEnabled) {
            MacroCellSu(
                goal = macroGoals.fiber,
                inverted = inverted
            )
        }
    }
}
