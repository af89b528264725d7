/*
 * Renders a nutrition summary of calories and four macros (carbs, fat, protein, fiber) from a
 * MacroGoalGroup whose values and goals are held as strings. MacroView puts a calorie progress bar
 * above a row of four MacroCell entries separated by DashedDivider. MacroViewSu stacks full-width
 * MacroCellSu rows and shows only the sections whose enabled flags are true; in inverted mode it
 * shows goal minus value. MacroViewSu puts MacroGoalSetSelector in its title row; the selector
 * keeps its own expanded and selected-name state and reports picks through onGoalSetChanged.
 * Clicks go out only through optional callbacks, and the preview functions render sample data
 * under different brands.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import com.norvorio.nutritiontrackersdk.data.mock.macroGoalGroup
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalGroupSU
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.IconButton
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.norvorio.nutritiontrackersdk.util.fmtIntValue
import androidx.compose.foundation.layout.width
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import com.norvorio.nutritiontrackersdk.config.Brand

// A titled block with an optional subtitle, an optional "show remaining" control,
// a calorie summary with progress, and a row of macro cells.
@Composable
fun MacroView(
    title: String,
    subtitle: @Composable (() -> Unit)? = null,
    macroGoals: MacroGoalGroup,
    showRemainingBtn: Boolean = false,
    onShowRemainingClick: (() -> Unit)? = null
) {
    // The two chained padding calls each act on one axis only, giving 8dp above and below and 12dp
    // at each side.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp)
            .padding(horizontal = 12.dp, vertical = 0.dp)){

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // weight(1f) gives the title all the width left after the optional button, so a long
            // title wraps instead of pushing the button off the row; heading() marks it for
            // screen-reader heading navigation without merging anything into it.
            Text(
                text = title,
                style = SdkTheme.typography.title,
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier.weight(1f)
                    .semantics(mergeDescendants = false) { heading() }
            )

            // The button appears only when the flag is set, but clicking it does nothing if
            // onShowRemainingClick is null.
            if (showRemainingBtn){
                // mergeDescendants turns icon and label into one accessibility node with the click
                // action; since the icon has a null content description, the node is announced by
                // the label text alone.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clickable {
                            onShowRemainingClick?.invoke()
                        }
                        .semantics(mergeDescendants = true){},
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_show),
                        contentDescription = null,
                        tint = SdkTheme.colors.greyCustomDarkest,
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 0.dp)
                            .align(Alignment.CenterVertically)
                    )
                    Text(
                        text = stringResource(R.string.show_remaining_lbl),
                        style = SdkTheme.typography.macroGoal,
                        color = SdkTheme.colors.greyCustomDarker
                    )
                }
            }

        }

        // Whatever composable the caller passes sits between the title and the calories inside
        // this Column, so it inherits the 12dp side padding.
        subtitle?.invoke()

        //calories
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(start = 4.dp, top = 6.dp)
                .semantics(mergeDescendants = true){}
        ) {
            // value is shown exactly as given, with no formatting; the merged Row reads value and
            // label as one phrase.
            Text(
                text = macroGoals.calories.value,
                color = SdkTheme.colors.contentText,
                style = SdkTheme.typography.macroValue,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Text(
                text = macroGoals.calories.label,
                color = SdkTheme.colors.greyCustomDarkest,
                style = SdkTheme.typography.macroLabelBold,
                modifier = Modifier.align(Alignment.CenterVertically)
                    .padding(start = 8.dp)
            )
            // The red dot appears only when consumption is strictly above the goal: value "2100"
            // against goal "2000" shows it, "2000" against "2000" does not. Both strings must be
            // numeric, since String.toFloat throws NumberFormatException otherwise.
            if (macroGoals.calories.value.toFloat() > macroGoals.calories.goal.toFloat()){
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 6.dp)
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(color = MaterialTheme.colors.error)
                )

            }
        }

        // goal is parsed as a float, as in the check above, so "2000.5" is accepted. A zero goal
        // hides the bar and the goal text.
        if (macroGoals.calories.goal.toFloat() != 0f) {
            // progress comes from the model and is not computed here from value and goal, so the
            // bar and the numbers agree only if the caller keeps them in step.
            LinearProgressIndicator(
                progress = macroGoals.calories.progress,
                backgroundColor = macroGoals.calories.background,
                color = macroGoals.calories.color,
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 4.dp)
                    .height(8.dp)
                    .clip(RoundedCornerShape(20.dp))
            )

            // align(Alignment.End) is the ColumnScope alignment, so the goal text sits under the
            // right end of the bar.
            Text(
                text = macroGoals.calories.goal,
                color = SdkTheme.colors.greyDarken,
                style = SdkTheme.typography.macroGoalBold,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 4.dp, end = 4.dp)
            )
        } else {
            // Fills 16dp in place of the hidden bar and goal text, keeping some space above the
            // macro row.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // IntrinsicSize.Min fixes the row height to the tallest cell's minimum intrinsic height;
        // without it the fillMaxHeight in each DashedDivider would have no bounded height to
        // match. The four cells each take weight 0.25, so they share equally the width left after
        // the three dividers and their padding.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(top = 6.dp)
        ) {
            // Only the outer edges keep their clip flags at the default: the first cell sets
            // clipEnd false, the last sets clipStart false, and the two middle cells set both
            // false.
            MacroCell(
                modifier = Modifier.weight(0.25f),
                macro = macroGoals.carbs,
                clipEnd = false
            )

            DashedDivider()

            MacroCell(
                modifier = Modifier.weight(0.25f),
                macro = macroGoals.fat,
                clipStart = false,
                clipEnd = false
            )

            DashedDivider()

            MacroCell(
                modifier = Modifier.weight(0.25f),
                macro = macroGoals.protein,
                clipStart = false,
                clipEnd = false
            )

            DashedDivider()

            MacroCell(
                modifier = Modifier.weight(0.25f),
                macro = macroGoals.fiber,
                clipStart = false
            )
        }
    }
}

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

    // As in MacroView, the two padding calls give 12dp on every side.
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
            // A null or empty list always falls through to the plain title in the outer else
            // branch.
            if (macroGoalSets != null && macroGoalSets.isNotEmpty()) {
                // The selector appears when there is more than one set, or when the selected id is
                // null or 0. Only exactly one set plus a selected id other than null or 0 shows
                // the plain title: one set with id 5 selected gives the title alone, while one set
                // with nothing selected still shows the selector.
                if ((macroGoalSets.size > 1 || selectedMacroGoalSetId == null || selectedMacroGoalSetId == 0)) {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // In inverted mode title and selector split the row 0.4 to 0.6 by weight;
                        // otherwise both take their natural width, and the title is cut with an
                        // ellipsis after two lines.
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .semantics {
                                    // testTagsAsResourceId exposes test tags in this subtree as
                                    // resource ids for UI automation tools, which needs the
                                    // ExperimentalComposeUiApi opt-in on the function.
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
                        MacroGoalSetSelector(
                            modifier = Modifier.padding(horizontal = 8.dp).align(Alignment.CenterVertically)
                                .then(if (inverted) Modifier.weight(0.6f) else Modifier),
                            items = macroGoalSets,
                            preSelectedSetId = if (selectedMacroGoalSetId == null) 0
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

            // tint Color.Unspecified keeps the drawable's own colors; the 24dp icon sits inside a
            // 20dp IconButton.
            if (showMenuBtn) {
                IconButton(
                    onClick = { onMenuClick?.invoke() },
                    modifier = Modifier.size(20.dp).align(Alignment.CenterVertically)
                ) {
                    Icon(
                        painter = painterResource(id = com.norvorio.nutritiontrackersdk.R.drawable.ic_three_dots),
                        contentDescription = stringResource(R.string.macro_view_menu_options),
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified,
                    )
                }
            }
            if (showRemainingBtn) {
                IconButton(
                    onClick = { onShowRemainingClick?.invoke() },
                    modifier = Modifier.padding(start = 8.dp).size(20.dp).align(Alignment.CenterVertically)
                ) {
                    // The description names the action for the current mode: the hide label while
                    // inverted, the show label otherwise.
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
        if (subtitle != null) {
            subtitle()
        }
        // When caloriesEnabled is false, both the calorie text row and its bar are skipped, with
        // no spacer left in their place.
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
                    // Inverted mode shows goal minus value, and any string that does not parse
                    // counts as 0. Goal "2000" and value "1200" pass 800f to fmtIntValue, and a
                    // value of "2300" passes -300f.
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = SdkTheme.typography.caption1.copy(fontWeight = FontWeight.W600),
                        text = if (inverted) fmtIntValue(
                            ((macroGoals.calories.goal.toFloatOrNull() ?: 0f) - (macroGoals.calories.value.toFloatOrNull() ?: 0f))
                        ) else macroGoals.calories.value,
                        color = MaterialTheme.colors.onBackground
                    )
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically).padding(start = 4.dp),
                        style = SdkTheme.typography.caption1.copy(fontWeight = FontWeight.W600),
                        text = macroGoals.calories.label,
                        color = MaterialTheme.colors.onBackground
                    )
                    // A goal that does not parse becomes Float.MAX_VALUE, so the over-goal dot
                    // never shows for it, while a value that does not parse counts as 0.
                    if ((macroGoals.calories.value.toFloatOrNull() ?: 0f) > (macroGoals.calories.goal.toFloatOrNull() ?: Float.MAX_VALUE)) {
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
                    // The goal text appears only when goal parses as a whole number other than 0.
                    // "2000" shows it, while "0" hides it, and "" or a decimal such as "2000.5"
                    // also hide it because toInt throws and the catch yields false.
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
            // Uses the same test as the goal text above, so the goal text and the bar always
            // appear or disappear together; when they are hidden, a 16dp Spacer holds the place.
            if (try {macroGoals.calories.goal.toInt() != 0} catch (e: NumberFormatException) {false}) {
                // In inverted mode both colors come from the theme's inverted pair; otherwise the
                // bar draws the model's calorie color over a track in the theme's
                // macroProgressInverted color.
                LinearProgressIndicator(
                    progress = macroGoals.calories.progress,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).height(18.dp)
                        .clip(RoundedCornerShape(20.dp)),
                    color = if (inverted) SdkTheme.elementColors.macroProgressInverted else macroGoals.calories.color,
                    backgroundColor = if (inverted) SdkTheme.elementColors.macroProgressInvertedBkg else SdkTheme.elementColors.macroProgressInverted
                )
            } else Spacer(Modifier.height(16.dp))
        }
        // Enabled macros stack in the fixed order carbs, fat, protein, fiber, and disabled ones
        // leave no gap.
        if (carbsEnabled) {
            MacroCellSu(
                macro = macroGoals.carbs,
                inverted = inverted
            )
        }

        if (fatEnabled) {
            MacroCellSu(
                macro = macroGoals.fat,
                inverted = inverted
            )
        }
        if (proteinEnabled) {
            MacroCellSu(
                macro = macroGoals.protein,
                inverted = inverted
            )
        }
        if (fiberEnabled) {
            MacroCellSu(
                macro = macroGoals.fiber,
                inverted = inverted
            )
        }
    }
}

// Draws one macro row with its label, values and progress bar.
@Composable
fun MacroCellSu(
    modifier: Modifier = Modifier,
    macro: MacroGoal,
    inverted: Boolean = false
) {

    val labelStyle: TextStyle = SdkTheme.typography.caption2
    // The dot is shown only when value is strictly above goal. A value that does not parse counts
    // as 0 and a goal that does not parse counts as Float.MAX_VALUE, so bad input hides the dot
    // instead of throwing.
    val showCircleOutOfRange: Boolean = (macro.value.toFloatOrNull() ?: 0f) > (macro.goal.toFloatOrNull() ?: Float.MAX_VALUE)

    val labelTextColor: Color = SdkTheme.elementColors.macroLabelText
    val valueTextStyle: TextStyle = labelStyle.copy(fontWeight = FontWeight.W700)
    val valueTextColor: Color = MaterialTheme.colors.onBackground
    val processTextStyle: TextStyle = labelStyle.copy(fontWeight = FontWeight.W700)
    val processTextColor: Color = MaterialTheme.colors.onBackground

    // Inverted mode shows what is left to reach the goal
    val displayValue: String = if(inverted) {
        // Same remaining calculation as the calories row: goal "80" and value "40.4" pass 39.6f to
        // fmtIntValue.
        fmtIntValue((macro.goal.toFloatOrNull() ?: 0f)-(macro.value.toFloatOrNull() ?: 0f))
    } else {
        macro.value
    }
    // The value and goal texts each get weight 0.12 and the bar 0.76, summing to 1. When the bar
    // is omitted, only the two 0.12 weights remain, so each text takes half the row.
    val barLabelsWidthPercent: Float = 0.12f
    val barWidthPercent: Float = 0.76f
    // The merged semantics make the whole cell one accessibility node, so label, value and goal
    // are read together. The caller's modifier is applied first, outside the merge and the 4dp
    // padding.
    val columnModifier: Modifier = modifier
        .semantics(mergeDescendants = true){}
        .padding(vertical = 4.dp)

    Column(
        columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start){
            // Label and unit form one string, for example "Fat (g)".
            Text(
                text = "${macro.label} (${macro.unit})",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = labelTextColor,
                style = labelStyle
            )

            if (showCircleOutOfRange) {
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
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
            // wrapContentWidth(Alignment.Start) keeps the value text at the left of its slot
            // instead of centring it; the goal text below does the same toward the end.
            Text(
                text = displayValue,
                modifier = Modifier
                    .weight(barLabelsWidthPercent)
                    .wrapContentWidth(Alignment.Start)
                    .align(Alignment.CenterVertically),
                color = valueTextColor,
                style = valueTextStyle
            )

            // toFloat needs a numeric goal and throws NumberFormatException otherwise; a goal of
            // "0" or "0.0" leaves out the bar together with its 0.76 weight.
            if (macro.goal.toFloat() != 0f) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .weight(barWidthPercent)
                        .align(Alignment.CenterVertically)
                        .height(9.dp)
                        .clip(RoundedCornerShape(20.dp)),
                    progress = macro.progress,
                    color = if(inverted) SdkTheme.elementColors.macroProgressInverted else macro.color,
                    backgroundColor = if(inverted) SdkTheme.elementColors.macroProgressInvertedBkg else SdkTheme.elementColors.macroProgressInverted
                )
            }
            Text(
                text = macro.goal,
                modifier = Modifier
                    .weight(barLabelsWidthPercent)
                    .wrapContentWidth(Alignment.End)
                    .align(Alignment.CenterVertically),
                color = processTextColor,
                style = processTextStyle
            )
        }

    }
}

/**
 * Places two MacroCell entries side by side, each with weight 0.5, so they split equally the width
 * left after the fixed 12dp Spacer; inverted is passed unchanged to both.
 */
@Composable
fun MacroCellsRow(
    goal1: MacroGoal,
    goal2: MacroGoal,
    modifier: Modifier = Modifier,
    inverted: Boolean = false
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        MacroCell(
            macro = goal1,
            modifier = Modifier.weight(0.5f),
            inverted = inverted
        )
        Spacer(Modifier.width(12.dp))
        MacroCell(
            macro = goal2,
            modifier = Modifier.weight(0.5f),
            inverted = inverted
        )
    }
}

@Preview(showBackground = true, showSystemUi = true, device = Devices.PIXEL_7)
@Composable
fun PreviewMacros() {
    // progress is set by hand as value divided by goal: 40.4 / 80 gives 0.505, about half a bar.
    val fMacro = MacroGoal(
        label = "Fat",
        unit = "g",
        value = "40.4",
        goal = "80",
        progress = 40.4f / 80f,
        color = SdkTheme.elementColors.macroColorFat,
        background = SdkTheme.elementColors.macroColorFat.copy(alpha = 0.2f)
    )

    val cMacro = MacroGoal(
        label = "Carbs",
        unit = "g",
        value = "100",
        goal = "120",
        progress = 100f / 120f,
        color = SdkTheme.elementColors.macroColorCarbs,
        background = SdkTheme.elementColors.macroColorCarbs.copy(alpha = 0.2f)
    )

    // Value equals goal, so progress is exactly 1, and no over-goal dot appears because the check
    // needs value strictly above goal.
    val pMacro = MacroGoal(
        label = "Protein",
        unit = "g",
        value = "80",
        goal = "80",
        progress = 80f / 80f,
        color = SdkTheme.elementColors.macroColorProtein,
        background = SdkTheme.elementColors.macroColorProtein.copy(alpha = 0.2f)
    )

    val totalMacro = MacroGoal(
        label = "Total",
        unit = "kcal",
        value = "1200",
        goal = "2000",
        progress = 1200f / 2000f,
        color = SdkTheme.elementColors.mainColor,
        background = SdkTheme.elementColors.mainColor.copy(alpha = 0.2f)
    )

    // Each of the three rows gets 2dp of vertical padding from here on top of the 4dp the cell
    // adds itself.
    Column(modifier = Modifier
        .background(MaterialTheme.colors.background)
        .padding(horizontal = 16.dp, vertical = 12.dp)) {

        MacroCellSu(macro = fMacro, modifier = Modifier.padding(vertical=2.dp), inverted = false)
        MacroCellSu(macro = cMacro, modifier = Modifier.padding(vertical=2.dp), inverted = false)
        MacroCellSu(macro = pMacro, modifier = Modifier.padding(vertical=2.dp), inverted = false)
    }

}

/**
 * The custom selector with state to display goal macro sets in a dropdown menu.
 *
 * @param modifier The style [Modifier] for this view.
 * @param items A list of the available macro goal sets.
 * @param preSelectedSetId The id of the currently selected macro goal set.
 * @param onValueSelected An action to invoke when an item is selected.
 */
@Composable
internal fun MacroGoalSetSelector(
    modifier: Modifier = Modifier,
    items: List<MacroGoalSet>,
    preSelectedSetId: Int,
    onValueSelected: (Int) -> Unit
) {
    // expanded drives the DropdownMenu and the arrow icon, and selectedValue is the name in the
    // text field. remember keeps both across recompositions, but both reset if the selector leaves
    // the composition.
    val expanded = remember { mutableStateOf(false) }
    val selectedValue = remember { mutableStateOf("") }
    // Runs on first composition and again whenever items or preSelectedSetId changes, showing the
    // name of the set whose id matches preSelectedSetId, or an empty field when none matches.
    LaunchedEffect(items, preSelectedSetId) {
        // find returns the first set with a matching id, so with duplicate ids the earlier entry's
        // name is shown.
        val set = items.find { it.id == preSelectedSetId }
        selectedValue.value = set?.name ?: ""
    }
    // Toggles the menu open or closed; with no items the click is ignored, so an empty menu never
    // opens.
    val expand = { if (items.isNotEmpty()) expanded.value = !expanded.value }
    val icon = if (expanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
    // The label names what a click will do: collapse while open, expand while closed.
    val iconDescription =
        stringResource(id = if (expanded.value) R.string.collapse else R.string.expand)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // readOnly blocks typing, so the field changes only through the LaunchedEffect or a menu
        // pick.
        OutlinedTextField(
            value = selectedValue.value,
            onValueChange = { selectedValue.value = it },
            readOnly = true,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expand() }
                .clearAndSetSemantics {
                    // clearAndSetSemantics drops the semantics of the field and its children, so a
                    // screen reader hears just the selected name and a click action labelled
                    // expand or collapse. The action returns true to report that it handled the
                    // click.
                    contentDescription = selectedValue.value
                    onClick(label = iconDescription) { expand(); true }
                },
            textStyle = SdkTheme.typography.foodDetail.copy(
                color = SdkTheme.colors.contentText
            ),
            label = {
                Text(
                    text = stringResource(id = R.string.macro_goals),
                    color = SdkTheme.colors.contentText.copy(alpha = 0.6f),
                    style = SdkTheme.typography.foodDetail.copy(fontSize = 10.sp)
                )
            },
            trailingIcon = {
                Icon(
                    imageVector = icon,
                    contentDescription = iconDescription,
                    modifier = Modifier.clickable { expand() }
                )
            }
        )

        // onDismissRequest closes the menu on an outside tap or back press and leaves the
        // selection unchanged.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // Menu order follows the items list. Each entry reports its id first, then shows its
            // name in the field and closes the menu.
            items.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        onValueSelected(item.id)
                        selectedValue.value = item.name
                        expanded.value = false
                    }
                ) {
                    Text(
                        text = item.name,
                        style = SdkTheme.typography.foodDetail.copy(
                            fontSize = 16.sp,
                            letterSpacing = 0.5.sp
                        )
                    )
                }
            }
        }
    }
}

// Vertical dashed line, 1dp wide, filling the available height.
@Composable
fun DashedDivider() {
    // strokeWidth serves as both the canvas width and extra start padding, leaving 1dp of space
    // before the line.
    val strokeWidth = 1.dp
    // The intervals are in pixels, not dp: a 10px dash, then a 10px gap. Phase 0 makes the line
    // begin with a dash.
    val dashPath = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    val color = SdkTheme.colors.greyDarken

    Canvas(
        modifier = Modifier
            .padding(start = strokeWidth)
            .width(strokeWidth)
            .fillMaxHeight()
    ) {
        // The line runs at x = 0 down the full canvas height, which fillMaxHeight takes from the
        // parent; in MacroView that height is bounded by the IntrinsicSize.Min row.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height),
            pathEffect = dashPath
        )
    }
}

@Preview(showSystemUi = false)
@Composable
fun MacroViewPreview() {
    // Renders MacroView with the mock macroGoalGroup under Brand.SU, with no subtitle and no
    // remaining button.
    SdkTheme(
        brand = Brand.SU
    ) {
        MacroView(
            title = "Daily macros",
            macroGoals = macroGoalGroup
        )
    }
}

@Preview(showSystemUi = false)
@Composable
fun SUMacroViewPreview() {
    // Same layout under Brand.SU, fed with macroGoalGroupSU data.
    SdkTheme(
        brand = Brand.SU
    ) {
        MacroView(
            title = "Daily macros",
            macroGoals = macroGoalGroupSU
        )
    }
}

@Preview(showSystemUi = false)
@Composable
fun MacroViewSuPreview() {
    // Renders MacroView with macroGoalGroupSU under the Brand.SU2 theme values.
    SdkTheme(
        brand = Brand.SU2
    ) {
        MacroView(
            title = "Daily macros",
            macroGoals = macroGoalGroupSU
        )
    }
}

@Preview(showSystemUi = false)
@Composable
fun MacroViewSuMacrosDisabledPreview() {
    // Renders MacroView with macroGoalGroupSU under Brand.SU2, the same arguments as the preview
    // above.
    SdkTheme(
        brand = Brand.SU2
    ) {
        MacroView(
            title = "Daily macros",
            macroGoals = macroGoalGroupSU
        )
    }
}

@Preview(showSystemUi = false)
@Composable
fun MacroGoalSelectorPreview() {
    // Renders MacroView with macroGoalGroup under Brand.SU, with default optional arguments.
    SdkTheme(
        brand = Brand.SU
    ) {
        MacroView(
            title = "Daily macros",
            macroGoals = macroGoalGroup
        )
    }
}
