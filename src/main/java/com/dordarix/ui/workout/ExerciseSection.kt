/*
 * Draws the exercise part of a workout form: a vertical radio question for the exercise type, a
 * numeric length field, a 1 to 10 intensity picker with light and heavy end labels, and a
 * free-text notes question. ExerciseSection holds no state of its own. Each value comes in as a
 * parameter, and each edit goes out through a callback, so the caller must store the new value and
 * recompose for the screen to change. IntensityValue draws one circle of the picker and reports a
 * tap as either its own value or null.
 */
package com.dordarix.ui.workout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import com.dordarix.R
import com.dordarix.data.model.local.ExerciseType
import com.dordarix.data.model.local.SelectOption
import com.dordarix.ui.dailylog.RadioQuestionVertical
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.callout
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.uicomponents.SuTextField
import com.dordarix.ui.uicomponents.TextQuestion
import com.dordarix.ui.util.weight

/**
 * Every callback defaults to a no-op, so a caller that leaves one out gets a control that looks
 * live but ignores input.
 */
@Composable
fun ExerciseSection(
    modifier: Modifier = Modifier,
    options: List<ExerciseType>,
    selectedOption: SelectOption?,
    lengthValue: String,
    selectedIntensityValue: String?,
    additionalInfoValue: String,
    onOptionSelected: (SelectOption) -> Unit = {},
    onLengthValueChanged: (String) -> Unit = {},
    onIntensityValueChanged: (String?) -> Unit = {},
    onAdditionalValueChanged: (String) -> Unit = {},
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Arguments are passed by position, so their order must match RadioQuestionVertical's
        // parameter list. The selected option is handed through untouched, and the radio question
        // decides which row looks chosen.
        RadioQuestionVertical(
            Modifier,
            stringResource(id = R.string.exercise_today_description_label),
            MaterialTheme.typography.footnote.weight(FontWeight.W700),
            SuApplicationTheme.colors.gray7,
            0.dp,
            options,
            onOptionSelected,
            selectedOption,
        )
        Row(
            modifier = Modifier.padding(top = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weight 1f makes the label take all width the field does not use, and
            // wrapContentWidth keeps its text at the start, which pushes the length field to the
            // row's right end.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .wrapContentWidth(Alignment.Start),
                text = stringResource(id = R.string.exercise_today_length_label),
                style = MaterialTheme.typography.footnote.weight(FontWeight.W700),
                color = SuApplicationTheme.colors.gray7
            )
            // The typed text goes straight to the caller as a String; no parsing or range check
            // happens here.
            SuTextField(
                modifier = Modifier.align(Alignment.CenterVertically),
                value = lengthValue,
                integerOnly = true,
                onValueChange = onLengthValueChanged
            )
        }
        Text(
            modifier = Modifier.padding(top = 20.dp),
            text = stringResource(id = R.string.exercise_today_intensity_label),
            style = MaterialTheme.typography.footnote.weight(FontWeight.W700),
            color = SuApplicationTheme.colors.gray7
        )
        // Ten 30dp circles with 5dp gaps need 10*30 + 9*5 = 345dp. On a narrower width the row
        // wraps, and the last line is also centred.
        FlowRow(
            modifier = Modifier
                .padding(top = 12.dp),
            mainAxisSize = SizeMode.Expand,
            mainAxisAlignment = MainAxisAlignment.Center,
            mainAxisSpacing = 5.dp,
            crossAxisSpacing = 5.dp,
            lastLineMainAxisAlignment = MainAxisAlignment.Center,
        ) {
            // Intensity scale from 1 to 10
            for (i in 1..10) {
                // Matching is by exact string, so a selection of "5" lights circle 5. A null, or
                // any text not in "1".."10" such as "05", lights no circle.
                val value = i.toString()
                IntensityValue(
                    value = value,
                    isSelected = value == selectedIntensityValue,
                    onValueChange = { onIntensityValueChanged(it) }
                )
            }
        }
        // The two labels each take half the width, one pinned to the start and one to the end, so
        // they sit under the low and high ends of the scale.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(Alignment.Start),
                text = stringResource(id = R.string.light_effort_label),
                style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
                color = SuApplicationTheme.colors.secondaryVariantTheme
            )
            Text(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(Alignment.End),
                text = stringResource(id = R.string.heavy_effort_label),
                style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
                color = SuApplicationTheme.colors.secondaryVariantTheme
            )
        }
        TextQuestion(
            modifier = Modifier.padding(vertical = 8.dp),
            title = stringResource(id = R.string.exercise_today_additional_info_label),
            titleStyle = MaterialTheme.typography.footnote.weight(FontWeight.W700),
            titleColor = SuApplicationTheme.colors.gray7,
            minHeight = 0.dp,
            hint = stringResource(id = R.string.exercise_today_additional_info_hint),
            value = additionalInfoValue,
            onValueChange = onAdditionalValueChanged
        )

    }
}

/**
 * Reports a tap as a nullable String so that one callback can carry both a pick and a clear.
 */
@Composable
fun IntensityValue(
    modifier: Modifier = Modifier,
    value: String?,
    isSelected: Boolean = false,
    onValueChange: (String?) -> Unit = {}
) {

    // clip comes before clickable, so the touch ripple is bounded by the circle, not the square
    // 30dp box.
    Box(
        modifier = modifier
            .size(30.dp)
            .background(
                color = if (isSelected) MaterialTheme.colors.primary else SuApplicationTheme.colors.gray1,
                shape = CircleShape
            )
            .clip(CircleShape)
            // Tapping the selected value clears the selection
            .clickable { onValueChange(value.takeIf { isSelected == false }) },
        contentAlignment = Alignment.TopStart
    ) {
        // Text and fill colours switch together on isSelected, so the number stays readable on the
        // primary-coloured circle.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = value.toString(),
            style = MaterialTheme.typography.callout.weight(FontWeight.W600),
            color = if (isSelected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onBackground
        )
    }
}

/**
 * Shown only in the IDE preview, with sample values; nothing else calls it.
 */
@Preview
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
        // onIntensityValueChanged is left at its default, so taps on the scale do nothing here and
        // circle 5 stays highlighted. ExerciseType.Cardio is accepted as selectedOption, so
        // ExerciseType values are SelectOption values.
        ExerciseSection(
            options = listOf(
                ExerciseType.Cardio,
                ExerciseType.LowImpact,
                ExerciseType.Other,
            ),
            selectedOption = ExerciseType.Cardio,
            lengthValue = "bgh",
            additionalInfoValue = "bgh",
            selectedIntensityValue = "5",
            onOptionSelected = {},
            onLengthValueChanged = {},
            onAdditionalValueChanged = {}
        )
    }
}
