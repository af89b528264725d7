/*
 * Draws a titled radio-button question in one of two layouts. In the horizontal layout the title
 * and the row of options each take half the width. In the vertical layout the title sits above a
 * stacked list of options. Both layouts hand each option to the private RadioElement and mark it
 * selected when it equals selectedOption. The selection itself lives with the caller: these
 * composables only report clicks through onOptionSelected, so the highlight moves only once the
 * caller passes a new selectedOption back in.
 */
package com.dordarix.ui.dailylog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.FeelingToday
import com.dordarix.data.model.local.SelectOption
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.callout
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.util.weight

/**
 * Places the title and the options on one line, splitting the width evenly between them. Options
 * are compared with ==, so a null selectedOption leaves every button unselected. An empty options
 * list leaves only the title showing.
 */
@Composable
fun RadioQuestion(
    modifier: Modifier = Modifier,
    title: String,
    options: List<SelectOption>,
    selectedOption: SelectOption?,
    onOptionSelected: (SelectOption) -> Unit = {},
) {
    // Padding comes before background in the chain, so the 20dp vertical gap stays outside the
    // background colour.
    Row(
        modifier =
            modifier
                .padding(vertical = 20.dp)
                .background(MaterialTheme.colors.background)
                .fillMaxWidth(),
    ) {
        // weight(1f) here and on the options row give each child half the row, and
        // wrapContentWidth keeps the title flush left. A long title therefore wraps within its
        // half and never pushes the options aside.
        Text(
            text = title,
            modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(Alignment.Start)
                    .weight(1f),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body.weight(FontWeight.W700),
        )
        // wrapContentWidth(Alignment.End) pushes the options to the right edge of their half. The
        // 8dp startPadding given to each element keeps neighbouring options apart.
        Row(
            modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(Alignment.End)
                    .weight(1f),
        ) {
            options.forEach { option ->
                RadioElement(
                    option = option,
                    selected = option == selectedOption,
                    startPadding = 8.dp,
                    onOptionSelected = onOptionSelected,
                )
            }
        }
    }
}

/**
 * Stacks the title above one option per line. Unlike RadioQuestion, it lets callers override the
 * title style, title colour and vertical padding.
 */
@Composable
fun RadioQuestionVertical(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: TextStyle = MaterialTheme.typography.body.weight(FontWeight.W700),
    titleColor: Color = MaterialTheme.colors.onBackground,
    verticalPadding: Dp = 20.dp,
    options: List<SelectOption>,
    onOptionSelected: (SelectOption) -> Unit = {},
    selectedOption: SelectOption?,
) {
    Column(
        modifier =
            modifier
                .padding(vertical = verticalPadding)
                .background(MaterialTheme.colors.background)
                .fillMaxWidth(),
    ) {
        Text(
            text = title,
            modifier = Modifier,
            color = titleColor,
            style = titleStyle,
        )
        // A fixed 12dp gap separates the title from the first option.
        Spacer(modifier = Modifier.height(12.dp))
        // Each option gets a 12dp gap between button and label and uses the callout style, larger
        // than RadioElement's caption2 default.
        options.forEach { option ->
            RadioElement(
                option = option,
                selected = option == selectedOption,
                textStartPadding = 12.dp,
                textStyle = MaterialTheme.typography.callout,
                onOptionSelected = onOptionSelected,
            )
        }
    }
}

/**
 * Renders one option as a single selectable row. Its defaults (no start padding, 4dp before the
 * label, caption2 at W400) suit the horizontal layout, and the vertical layout overrides them.
 */
@Composable
private fun RadioElement(
    modifier: Modifier = Modifier,
    option: SelectOption,
    selected: Boolean,
    startPadding: Dp = 0.dp,
    textStartPadding: Dp = 4.dp,
    textStyle: TextStyle = MaterialTheme.typography.caption2.weight(FontWeight.W400),
    onOptionSelected: (SelectOption) -> Unit = {},
) {
    val currentSelectOptionString = stringResource(id = option.labelResId)
    // The state resource and the uppercased label are joined with no separator in between. For a
    // selected option labelled "Yes", this gives the R.string.selected text followed directly by
    // "YES". Any spacing has to come from the resource itself.
    val stringToAnnounce =
        stringResource(
            id =
                if (selected) {
                    R.string.selected
                } else {
                    R.string.not_selected
                },
        ) +
            currentSelectOptionString.uppercase()

    // The row announces the selection state; its children are hidden from accessibility.
    Row(
        modifier =
            modifier
                .padding(vertical = 4.dp)
                .padding(start = startPadding)
                .selectable(
                    selected = selected,
                    onClick = {
                        onOptionSelected(option)
                    },
                ).semantics {
                    // The child button and text have their semantics cleared, so this state
                    // description is what a screen reader announces for the row. That is why it
                    // carries the label as well as the selection state.
                    stateDescription = stringToAnnounce
                },
    ) {
        // The button calls the same callback as the row, so a tap on either reports this option.
        // Tapping an option that is already selected calls onOptionSelected again rather than
        // doing nothing. clearAndSetSemantics stops the button from becoming a separate
        // accessibility focus stop.
        RadioButton(
            selected = selected,
            onClick = { onOptionSelected(option) },
            modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .size(20.dp)
                    .clearAndSetSemantics { },
        )
        // The label is hidden from accessibility too, since the row's state description already
        // includes it. Without this, the label would be read twice.
        Text(
            text = currentSelectOptionString,
            modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = textStartPadding)
                    .clearAndSetSemantics { },
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = textStyle,
        )
    }
}

/**
 * Previews two horizontal questions, one with Yes selected and one with No, and then a vertical
 * question inside a 30dp-padded box with its first option selected.
 */
@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
        Column(Modifier.fillMaxSize()) {
            RadioQuestion(
                title = "High Intensity Workout",
                options = listOf(BinaryOptionNullable.Yes, BinaryOptionNullable.No),
                selectedOption = BinaryOptionNullable.Yes,
            )
            RadioQuestion(
                title = "No Intensity Workout",
                options = listOf(BinaryOptionNullable.Yes, BinaryOptionNullable.No),
                selectedOption = BinaryOptionNullable.No,
            )
            Box(
                modifier =
                    Modifier
                        .padding(30.dp)
                        .fillMaxWidth(),
            ) {
                RadioQuestionVertical(
                    title = "Workout Quality",
                    options =
                        listOf(
                            FeelingToday.NeedsImprovement,
                            FeelingToday.PrettyDarnGood,
                            FeelingToday.Good,
                        ),
                    selectedOption = FeelingToday.NeedsImprovement,
                )
            }
        }
    }
}

/**
 * Previews both layouts with selectedOption set to null, which shows every button in its
 * unselected state.
 */
@Preview
@Composable
private fun NullOptionPreview() {
    SuApplicationTheme {
        Column(
            modifier =
                Modifier
                    .padding(30.dp)
                    .fillMaxWidth(),
        ) {
            RadioQuestion(
                title = "No Selected Options",
                options = listOf(BinaryOptionNullable.Yes, BinaryOptionNullable.No),
                selectedOption = null,
            )
            RadioQuestionVertical(
                title = "Workout Quality",
                options =
                    listOf(
                        FeelingToday.NeedsImprovement,
                        FeelingToday.PrettyDarnGood,
                        FeelingToday.Good,
                    ),
                selectedOption = null,
            )
        }
    }
}

/**
 * Previews the two horizontal questions again, plus a vertical question with its middle option
 * selected.
 */
@Preview
@Composable
private fun DarkModePreview() {
    SuApplicationTheme {
        Column(
            modifier =
                Modifier
                    .padding(30.dp)
                    .fillMaxWidth(),
        ) {
            RadioQuestion(
                title = "High Intensity Workout",
                options = listOf(BinaryOptionNullable.Yes, BinaryOptionNullable.No),
                selectedOption = BinaryOptionNullable.Yes,
            )
            RadioQuestion(
                title = "No Intensity Workout",
                options = listOf(BinaryOptionNullable.Yes, BinaryOptionNullable.No),
                selectedOption = BinaryOptionNullable.No,
            )
            RadioQuestionVertical(
                title = "Workout Quality",
                options =
                    listOf(
                        FeelingToday.NeedsImprovement,
                        FeelingToday.PrettyDarnGood,
                        FeelingToday.Good,
                    ),
                selectedOption = FeelingToday.PrettyDarnGood,
            )
        }
    }
}
