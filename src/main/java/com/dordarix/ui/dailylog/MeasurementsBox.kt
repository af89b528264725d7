/*
 * Draws the daily log's measurement and nutrition entry cards with Jetpack Compose.
 * MeasurementsBox and NutritionDataBox each build a rounded gray card with a bold heading, then
 * add one MeasurementRow for each metric that is switched on. Values are hoisted: the caller
 * passes in the current strings and receives edits through the per-field callbacks, and the rows
 * only display what they are given. MeasurementRow pairs a label and unit with SuTextField, and on
 * editable rows a tap anywhere on the pill focuses the field. isImperialUnit picks between
 * imperial and metric unit string resources.
 */
package com.dordarix.ui.dailylog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarix.R
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.theme.title2
import com.dordarix.ui.uicomponents.SuTextField
import com.dordarix.ui.util.weight

/**
 * Shows waist, weight, sleep and steps rows, each gated by its DailyLogPreferences flag. The value
 * defaults ("0", "0.00") only apply when the caller omits them. Only the waist row has zero top
 * padding and every later row has 8dp, so if waist is hidden the first visible row sits 16 + 8 =
 * 24dp below the heading instead of 16dp.
 */
@Composable
fun MeasurementsBox(
    modifier: Modifier = Modifier,
    preferences: DailyLogPreferences,
    isImperialUnit: Boolean,
    waistValue: String = "0",
    weightValue: String = "0.00",
    sleepValue: String = "0",
    stepsValue: String = "0",
    onWaistValueChange: (String) -> Unit = {},
    onWeightValueChange: (String) -> Unit = {},
    onSleepValueChange: (String) -> Unit = {},
    onStepsValueChange: (String) -> Unit = {}
) {

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        backgroundColor = SuApplicationTheme.colors.gray1,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.measurements_label),
                modifier = Modifier.semantics(mergeDescendants = false) {},
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.title2.weight(FontWeight.Bold)
            )
            // This fixed gap is the only spacing between the heading and the first row when that
            // row is waist (top padding 0).
            Spacer(modifier = Modifier.height(16.dp))
            // Waist is shown in inches when imperial and centimetres otherwise; the value string
            // is not converted here, only its label.
            if (preferences.waist) {
                MeasurementRow(
                    modifier = Modifier.padding(top = 0.dp),
                    label = stringResource(id = R.string.waist_label),
                    unit = stringResource(id = if (isImperialUnit) R.string.inch_label else R.string.cm_label),
                    value = waistValue,
                    onValueChange = onWaistValueChange
                )
            }
            // Weight switches between pound and kilogram labels, on the same rule as waist.
            if (preferences.weight) {
                MeasurementRow(
                    modifier = Modifier.padding(top = 8.dp),
                    label = stringResource(id = R.string.weight_label),
                    unit = stringResource(
                        id = if (isImperialUnit) R.string.pound_label else R.string.kg_label
                    ),
                    value = weightValue,
                    onValueChange = onWeightValueChange
                )
            }
            if (preferences.sleep) {
                MeasurementRow(
                    modifier = Modifier.padding(top = 8.dp),
                    label = stringResource(id = R.string.sleep_label),
                    unit = stringResource(id = R.string.hour_label),
                    value = sleepValue,
                    onValueChange = onSleepValueChange
                )
            }
            // Steps gets an empty unit, and integerOnly is forwarded to SuTextField so this is the
            // one measurement row restricted to whole numbers.
            if (preferences.steps) {
                MeasurementRow(
                    modifier = Modifier.padding(top = 8.dp),
                    label = stringResource(id = R.string.steps_label),
                    unit = "",
                    value = stepsValue,
                    onValueChange = onStepsValueChange,
                    integerOnly = true
                )
            }
        }
    }
}

/**
 * Lays out nutrition rows the same way as MeasurementsBox, but each row is gated by its own
 * Boolean instead of a preferences object. The rows run in the order calories, carbs, fat,
 * protein, fiber, water, which differs from the order of the Enabled parameters. The same onDone
 * is handed to every row, so finishing any field fires one shared callback. There is no calories
 * change callback, because that row is display-only.
 */
@Composable
fun NutritionDataBox(
    modifier: Modifier = Modifier,
    caloriesValue: String,
    carbsValue: String,
    fatValue: String,
    proteinValue: String,
    fiberValue: String,
    waterValue: String,
    caloriesEnabled: Boolean,
    carbsEnabled: Boolean,
    proteinEnabled: Boolean,
    fatEnabled: Boolean,
    fiberEnabled: Boolean,
    waterEnabled: Boolean,
    isImperialUnit: Boolean,
    onCarbsValueChange: (String) -> Unit = {},
    onFatValueChange: (String) -> Unit = {},
    onProteinValueChange: (String) -> Unit = {},
    onFiberValueChange: (String) -> Unit = {},
    onWaterValueChange: (String) -> Unit = {},
    onDone: (() -> Unit)? = null
) {

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        backgroundColor = SuApplicationTheme.colors.gray1,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.add_nutrition_data),
                modifier = Modifier.semantics(mergeDescendants = false) {},
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.title2.weight(FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Calories is readOnly with a no-op onValueChange, so MeasurementRow also leaves out
            // its tap-to-focus modifier for this row. Like waist above, it is the only row with
            // zero top padding.
            if (caloriesEnabled) {
                MeasurementRow(
                    modifier = Modifier.padding(top = 0.dp),
                    label = stringResource(id = R.string.calories_label),
                    unit = "",
                    value = caloriesValue,
                    onValueChange = {},
                    readOnly = true,
                    onDone = onDone
                )
            }
            // Carbs, fat, protein and fiber always use grams; only water below depends on
            // isImperialUnit.
            if (carbsEnabled) {
                MeasurementRow(
                    modifier = Modifier.padding(top = 8.dp),
                    label = stringResource(id = R.string.carbs_label),
                    unit = stringResource(
                        id = R.string.gram_label
                    ),
                    value = carbsValue,
                    onValueChange = onCarbsValueChange,
                    onDone = onDone
                )
            }
            if (fatEnabled) {
                MeasurementRow(
                    modifier = Modifier.padding(top = 8.dp),
                    label = stringResource(id = R.string.fat_label),
                    unit = stringResource(id = R.string.gram_label),
                    value = fatValue,
                    onValueChange = onFatValueChange,
                    onDone = onDone
                )
            }

            if (proteinEnabled) {
                MeasurementRow(
                    modifier = Modifier.padding(top = 8.dp),
                    label = stringResource(id = R.string.protein_label),
                    unit = stringResource(id = R.string.gram_label),
                    value = proteinValue,
                    onValueChange = onProteinValueChange,
                    onDone = onDone
                )
            }
            if (fiberEnabled) {
                MeasurementRow(
                    modifier = Modifier.padding(top = 8.dp),
                    label = stringResource(id = R.string.fiber_label),
                    unit = stringResource(id = R.string.gram_label),
                    value = fiberValue,
                    onValueChange = onFiberValueChange,
                    onDone = onDone
                )
            }
            // Water switches between ounce and millilitre labels.
            if (waterEnabled) {
                MeasurementRow(
                    modifier = Modifier.padding(top = 8.dp),
                    label = stringResource(id = R.string.water_label),
                    unit = stringResource(
                        id = if (isImperialUnit) R.string.ounce_label else R.string.milliliter_label
                    ),
                    value = waterValue,
                    onValueChange = onWaterValueChange,
                    onDone = onDone
                )
            }
        }
    }
}

/**
 * Builds one 45dp-tall pill: a weighted left block holding the label and unit, and SuTextField on
 * the right. value, integerOnly, readOnly, onValueChange and onDone go straight to the text field;
 * readOnly also decides whether the row itself reacts to taps.
 */
@Composable
fun MeasurementRow(
    modifier: Modifier = Modifier,
    label: String,
    unit: String,
    value: String,
    integerOnly: Boolean = false,
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit,
    onDone: (() -> Unit)? = null,
) {
    // remember keeps one FocusRequester per row across recompositions, so the instance attached by
    // the modifier and the one called from the click handler stay the same object.
    val focusRequester = remember { FocusRequester() }
    // A 45dp corner radius on a 45dp-tall row gives fully rounded ends. clip comes before the
    // clickable in the chain, so the press ripple is cut to the pill shape.
    Row(
        modifier = modifier
            .height(45.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background, RoundedCornerShape(45.dp))
            .clip(RoundedCornerShape(45.dp))
            .then(
                // Tapping anywhere on an editable row focuses its text field
                if (!readOnly) {
                    Modifier.focusRequester(focusRequester).clickable {
                        focusRequester.requestFocus()
                    }
                } else {
                    // Read-only rows get an empty modifier here: no click handling, no ripple and
                    // no focus request.
                    Modifier
                }
            )
    ) {
        // weight(1f) gives this block whatever width the text field leaves free.
        // wrapContentWidth(Start, false) keeps the label and unit pushed left within that space
        // without exceeding it. mergeDescendants makes accessibility services read the label and
        // unit as one node.
        Row(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .wrapContentWidth(Alignment.Start, false)
                .semantics(mergeDescendants = true) {}
        ) {
            Text(
                text = label,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.footnote.weight(FontWeight.Bold)
            )
            // An empty unit, as for steps and calories, still produces this Text with its 2dp
            // start padding.
            Text(
                text = unit,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 2.dp),
                color = SuApplicationTheme.colors.gray6,
                style = MaterialTheme.typography.caption2.weight(FontWeight.SemiBold)
            )
        }
        // The field height matches the row's 45dp so it fills the pill vertically.
        SuTextField(
            modifier = Modifier.align(Alignment.CenterVertically),
            value = value,
            integerOnly = integerOnly,
            readOnly = readOnly,
            height = 45.dp,
            onValueChange = onValueChange,
            onDone = onDone
        )
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
    }
}
