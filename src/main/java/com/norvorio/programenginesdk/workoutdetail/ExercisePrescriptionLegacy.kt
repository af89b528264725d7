/*
 * Renders an exercise's prescription as a Compose column: the exercise name, then summary cells
 * built from its sets. With several sets it shows the set count, labelled with the reps or
 * duration, plus an optional bordered cell for resistance or, failing that, rest. With one set it
 * shows only that set's duration or reps. Each value is taken from the first set that carries that
 * field.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.theme.brandLightGrey
import com.norvorio.programenginesdk.theme.brandNeutralBlack
import com.norvorio.programenginesdk.theme.brandWhite
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.string
import com.norvorio.programenginesdk.theme.subhead
import com.norvorio.programenginesdk.utils.convertTimeUnit
import com.norvorio.programenginesdk.utils.convertTimeValue
import com.norvorio.programenginesdk.utils.toFormattedString

@Composable
fun ExercisePrescriptionLegacy(modifier: Modifier = Modifier, exercise: ExerciseData) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = exercise.name,
            color = brandNeutralBlack,
            style = MaterialTheme.typography.subhead
        )
        // More than one set gets the summary layout; zero or one set goes to the else branch, so
        // an empty list shows only the name.
        if (exercise.sets.size > 1) {
            val setsCount = exercise.sets.size
            var title = string(sdkStrings, LocalizationKey.ExerciseLabelSetsAbbr)
            // Only the first set with reps counts, so differing reps across sets are not shown;
            // for three sets of 10 reps the cell reads "3" with the sets abbreviation, " - 10 "
            // and the reps abbreviation.
            val reps = exercise.sets.find { s -> s.reps != null }?.reps ?: 0
            // Zero reps, whether missing or stored as 0, counts as no reps, so the duration label
            // is tried instead.
            val repsLabelText = if (reps > 0) reps.toString() else null
            val value = exercise.sets.find { s -> s.durationSeconds != null }?.durationSeconds ?: 0
            val timeValue = convertTimeValue(value)
            if (repsLabelText != null) {
                val stringLabel = string(sdkStrings, LocalizationKey.ExerciseLabelRepetitionsAbbr)
                title += " - $reps $stringLabel"
            } else if (timeValue != null) {
                val scale = convertTimeUnit(value)
                title += " - $timeValue $scale"
            }
            ExerciseCell(
                value = setsCount.toString(),
                label = title,
                backgroundColor = brandLightGrey
            )
            // Resistance wins over rest, so at most one second cell appears.
            val resistNumber = exercise.sets.find { s -> s.resistNumber != null }?.resistNumber
            val restTarget = exercise.sets.find { s -> s.restTarget != null }?.restTarget
            if (resistNumber != null) {
                // Units come from the first set that has units, which may be a different set from
                // the one that gave the resistance; with no units the label is empty.
                val units = exercise.sets.find { s -> s.resistUnits != null }?.resistUnits
                ExerciseCell(
                    modifier = Modifier.padding(top = 8.dp),
                    value = resistNumber.toFormattedString(),
                    label = units?.toString() ?: "",
                    backgroundColor = brandWhite,
                    useBorder = true
                )
            } else if (restTarget != null) {
                val timeValue = convertTimeValue(restTarget)
                val scale = convertTimeUnit(restTarget)
                val stringLabel = string(sdkStrings, LocalizationKey.ExerciseLabelRest)
                ExerciseCell(
                    modifier = Modifier.padding(top = 8.dp),
                    value = timeValue,
                    label = "$scale $stringLabel",
                    backgroundColor = brandWhite,
                    useBorder = true
                )
            }
        } else {
            // A single set shows its duration, or its reps when it has no duration
            exercise.sets.find { s -> s.durationSeconds != null }?.durationSeconds?.let {
                ExerciseCell(
                    value = convertTimeValue(it),
                    label = convertTimeUnit(it),
                    backgroundColor = brandLightGrey
                )
            } ?: exercise.sets.find { s -> s.reps != null }?.reps?.let {
                // Reached only when no set has a duration, because the duration let block returns
                // Unit, which is non-null and stops the elvis.
                val stringLabel = string(sdkStrings, LocalizationKey.ExerciseLabelRepetitionsAbbr)
                ExerciseCell(
                    value = it.toString(),
                    label = stringLabel,
                    backgroundColor = brandLightGrey
                )
            }
        }
    }
}
