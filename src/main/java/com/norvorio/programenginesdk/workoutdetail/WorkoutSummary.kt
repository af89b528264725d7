/*
 * Renders a workout as section headers followed by expandable exercise cards, and uses the
 * completed-set view when the workout's flags call for it. WorkoutSummary prepares and groups the
 * exercise list, then builds one card per exercise that holds its own remembered expand state.
 * SetHeader and HeaderPill show the collapsed summary of each card. SetDetail draws one row per
 * set while the card is expanded. Unit and value codes are turned into labels through the option
 * lists from getMetrics(sdkMetrics), and the raw code is shown when no option matches.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.data.model.local.SetData
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.theme.brandBlurple
import com.norvorio.programenginesdk.theme.brandLightGrey
import com.norvorio.programenginesdk.theme.brandMediumGrey
import com.norvorio.programenginesdk.theme.brandWhite
import com.norvorio.programenginesdk.theme.caption1
import com.norvorio.programenginesdk.theme.customDarkerGrey
import com.norvorio.programenginesdk.theme.getMetrics
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkMetrics
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.subhead
import com.norvorio.programenginesdk.utils.convertTimeUnit
import com.norvorio.programenginesdk.utils.convertTimeValue
import com.norvorio.programenginesdk.utils.toFormattedString

@Composable
fun WorkoutSummary(
    modifier: Modifier = Modifier,
    workout: Workout
) {
    // For completed workouts only the sets that were actually completed are shown
    val groupedExercises = if (workout.workoutData != null && workout.isComplete &&
        (workout.isSmartWorkout || workout.isManuallyCompleted != true)
    ) {
        // Filtering applies only when workoutData exists, isComplete is true, and the workout is
        // smart or isManuallyCompleted is null or false. For example, a non-smart workout with
        // isManuallyCompleted = true keeps every set, including sets whose completedInt is null.
        workout.workoutData?.map { exercise ->
            exercise.copy(
                sets = exercise.sets.filter { it.completedInt != null }
            )
        }
    } else {
        // groupBy keeps sections in the order their first exercise appears. A null workoutData
        // gives a null map, so the Column stays empty.
        workout.workoutData
    }?.groupBy { it.sectionName }

    Column(
        modifier = modifier
    ) {
        // The header's spoken description puts the localized section word before the visible name,
        // so a screen reader announces it as a section and not as plain text.
        groupedExercises?.forEach { (sectionName, exercises) ->
            val workoutSectionDescription =
                "${getString(sdkStrings, LocalizationKey.AdaWorkoutSection)}, $sectionName"

            Text(
                text = sectionName,
                modifier = Modifier
                    .semantics { contentDescription = workoutSectionDescription }
                    .fillMaxWidth()
                    .background(
                        color = brandBlurple,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(vertical = 4.dp, horizontal = 16.dp),
                style = MaterialTheme.typography.subhead.copy(color = brandWhite)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Exercises left with no sets, for example after the completed-set filter, are
            // dropped. If the whole section ends up empty, it shows the incomplete-exercises
            // message in the else branch below.
            val filteredExercises = exercises.filter { it.sets.isNotEmpty() }

            if (filteredExercises.isNotEmpty()) {
                filteredExercises.forEach { exercise ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .shadow(elevation = 5.dp, shape = RoundedCornerShape(8.dp))
                            .background(brandLightGrey, shape = RoundedCornerShape(8.dp))
                    ) {
                        // The expand flag belongs to this card alone and starts collapsed each
                        // time the card enters composition. The header toggle and the
                        // accessibility click action both flip this same flag.
                        val isSetExpanded = remember { mutableStateOf(false) }
                        val toggleLabel = if (isSetExpanded.value) getString(
                            sdkStrings,
                            LocalizationKey.AdaActionCollapseTheExerciseCard
                        ) else getString(
                            sdkStrings,
                            LocalizationKey.AdaActionExpandTheExerciseCard
                        )

                        // mergeDescendants makes the card one accessibility node. Only cards with
                        // more than one set get the button role and a click action. That action's
                        // label reads collapse or expand depending on the current flag.
                        Column(
                            modifier = Modifier
                                .semantics(mergeDescendants = true) {
                                    if (exercise.sets.size > 1) {
                                        role = Role.Button
                                        onClick(toggleLabel, action = {
                                            isSetExpanded.value = !isSetExpanded.value
                                            true
                                        })
                                    }
                                }
                                .padding(vertical = 8.dp)
                        ) {
                            // SetHeader passes the toggle on to HeaderPill, which wires it to the
                            // pill only when there are two or more sets. A single-set card
                            // therefore has no toggle path here and stays collapsed.
                            SetHeader(
                                exercise = exercise,
                                onSetExpandClick = { isSetExpanded.value = !isSetExpanded.value },
                                isSetExpanded = isSetExpanded.value
                            )

                            // The set rows are composed only while the flag is true, and they
                            // slide open and closed vertically.
                            AnimatedVisibility(
                                visible = isSetExpanded.value,
                                enter = expandVertically(),
                                exit = shrinkVertically()
                            ) {
                                Column {
                                    exercise.sets.forEach { set ->
                                        SetDetail(setData = set)
                                    }
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                }
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(elevation = 5.dp, shape = RoundedCornerShape(8.dp))
                        .background(brandLightGrey, shape = RoundedCornerShape(8.dp))
                ) {
                    Text(
                        text = getString(
                            sdkStrings,
                            LocalizationKey.ExercisesIncomplete,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp, horizontal = 16.dp),
                        style = MaterialTheme.typography.subhead
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun SetHeader(
    exercise: ExerciseData,
    onSetExpandClick: () -> Unit,
    isSetExpanded: Boolean
) {
    val numberOfSets = exercise.sets.size
    // The bike position comes from the first set that has one, and later sets are ignored. The
    // result is null when no set has a bike position.
    val bikePositionKey = exercise.sets.firstOrNull { it.bikePositionKey != null }?.bikePositionKey

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = exercise.name,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.subhead
            )

            HeaderPill(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(Alignment.End),
                setCount = numberOfSets,
                bikePositionKey = bikePositionKey,
                onSetExpandClick = onSetExpandClick,
                isSetExpanded = isSetExpanded
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The set-count cell appears only for multi-set exercises. Single-set exercises use
            // that space for speed and resistance instead.
            if (numberOfSets > 1) {
                // multi-set
                ExerciseCell(
                    value = numberOfSets.toString(),
                    label = getString(sdkStrings, LocalizationKey.ExerciseLabelSetsAbbr)
                )
            }

            // Null values count as zero in each total. Only one total is shown: duration first,
            // then distance, then reps. For example, sets of 30 and 45 seconds show a 75-second
            // total through convertTimeValue/convertTimeUnit, even when the sets also carry
            // distance or reps.
            val totalDurationSeconds: Int = exercise.sets.sumOf { it.durationSeconds ?: 0 }
            val totalDistance: Float = exercise.sets.map { it.distanceNumber ?: 0f }.sum()
            val totalReps: Int = exercise.sets.sumOf { it.reps ?: 0 }

            if (totalDurationSeconds > 0) {
                ExerciseCell(
                    value = convertTimeValue(totalDurationSeconds),
                    label = convertTimeUnit(totalDurationSeconds),
                )
            } else if (totalDistance > 0) {
                // The unit comes from the first set that has one, and that unit's label from the
                // metrics distance options is applied to the summed distance. If no option
                // matches, the raw unit string is shown.
                val distanceUnit = exercise.sets.firstOrNull { it.distanceUnit != null }?.distanceUnit
                val totalDistanceFormatted = totalDistance.toFormattedString()
                val distanceUnitsOptions = getMetrics(sdkMetrics).prescriptionFields.distance.unitsOptions.firstOrNull { it.value == distanceUnit }
                val distanceUnitLabel = distanceUnitsOptions?.label ?: distanceUnit

                ExerciseCell(
                    value = totalDistanceFormatted,
                    label = distanceUnitLabel,
                )
            } else if (totalReps > 0) {
                ExerciseCell(
                    value = totalReps.toString(),
                    label = getString(sdkStrings, LocalizationKey.ExerciseLabelRepetitionsAbbr)
                )
            }

            // Speed is shown only for single-set exercises. Each field is taken from the first set
            // where it is not null.
            if (numberOfSets == 1) {
                val speedUnits = exercise.sets.firstOrNull { it.speedUnits != null }?.speedUnits
                val speedNumber = exercise.sets.firstOrNull { it.speedNumber != null }?.speedNumber
                val speedNumberFormatted = speedNumber?.toFormattedString()
                val speedString = exercise.sets.firstOrNull { it.speedString != null }?.speedString
                val speedUnitsOptions = getMetrics(sdkMetrics).prescriptionFields.speed.unitsOptions.firstOrNull { it.value == speedUnits }
                // A value option is matched against the formatted number when there is one,
                // otherwise against speedString. This lets a predefined value show its own label.
                val speedValueOption = speedUnitsOptions?.valueOptions?.firstOrNull { it.value == (speedNumberFormatted ?: speedString) }

                // Label fallback order: the matched option's label, then the raw speedString, then
                // the formatted number.
                val speedValueLabel: String? = speedValueOption?.label ?: speedString ?: speedNumberFormatted

                // Without speed units nothing is shown, even when a speed value exists.
                if (speedUnits != null) {
                    ExerciseCell(
                        value = speedValueLabel,
                        label = speedUnitsOptions?.label ?: speedUnits,
                    )
                }
            }

            if (numberOfSets == 1) {
                val resistUnits = exercise.sets.firstOrNull { it.resistUnits != null }?.resistUnits
                val incline = exercise.sets.firstOrNull { it.incline != null }?.incline

                // Resistance takes precedence over incline, so at most one of the two cells
                // appears.
                if (resistUnits != null) {
                    val resistNumber = exercise.sets.firstOrNull { it.resistNumber != null }?.resistNumber
                    val resistNumberFormatted = resistNumber?.toFormattedString()
                    val resistString = exercise.sets.firstOrNull { it.resistString != null }?.resistString
                    val resistUnitsOptions = getMetrics(sdkMetrics).prescriptionFields.resistance.unitsOptions.firstOrNull { it.value == resistUnits }
                    // Resistance uses the same lookup as speed: match the formatted number, or
                    // else the resistance string, against the value options of the matching units
                    // option.
                    val resistValueOption = resistUnitsOptions?.valueOptions?.firstOrNull { it.value == (resistNumberFormatted ?: resistString) }
                    val resistUnitLabel: String? = resistValueOption?.label ?: resistString ?: resistNumberFormatted

                    ExerciseCell(
                        value = resistUnitLabel,
                        label = resistUnitsOptions?.label ?: resistUnits,
                    )
                } else if (incline != null) {
                    // Incline is shown as its formatted number with a literal percent sign
                    // appended, and is labelled with the localized incline text.
                    ExerciseCell(
                        value = "${incline.toFormattedString()}%",
                        label = getString(
                            sdkStrings,
                            LocalizationKey.ExerciseLabelIncline
                        ),
                    )
                }
            }
        }
    }
}

@Composable
private fun HeaderPill(
    modifier: Modifier = Modifier,
    setCount: Int,
    bikePositionKey: String?,
    onSetExpandClick: () -> Unit,
    isSetExpanded: Boolean
) {
    // The bike position key is resolved to its label in the metrics options, or kept as the raw
    // key when no option matches. Both are null when there is no key.
    val bikePositionValueOption = getMetrics(sdkMetrics).prescriptionFields.bikePosition.valueOptions.firstOrNull { it.value == bikePositionKey }
    val bikePositionLabel = bikePositionValueOption?.label ?: bikePositionKey

    // clearAndSetSemantics replaces whatever the pill itself exposes. Only a single-set pill with
    // a bike position label is spoken. A multi-set pill gets an empty description, because the
    // card's merged node already carries the expand/collapse action.
    Box(modifier = modifier.clearAndSetSemantics {
        contentDescription = if (setCount < 2 && bikePositionLabel != null) bikePositionLabel else ""
    }) {
        if (setCount > 1) {
            // The count pill reads, for example, "3 " followed by the uppercased sets
            // abbreviation. It is the only pill given a click handler and expanded state.
            WorkoutSummaryPill(
                label = "$setCount ${getString(
                    sdkStrings,
                    LocalizationKey.ExerciseLabelSetsAbbr
                ).uppercase()}",
                onClick = onSetExpandClick,
                isExpanded = isSetExpanded
            )
        } else {
            // Single-set exercises show the bike position label here, which may be null when no
            // set has a position.
            WorkoutSummaryPill(label = bikePositionLabel)
        }
    }
}

@Composable
private fun SetDetail(setData: SetData) {
    // Each set row has four equal-weight columns: set label pill, main measure, resistance, and
    // rest time.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(brandWhite)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.weight(1f)
        ) {
            WorkoutSummaryPill(label = setData.setLabel)
        }

        Box(
            modifier = Modifier.weight(1f)
        ) {
            // Same priority as the header totals (duration, then distance, then reps), but these
            // checks test for null rather than a positive value. A zero duration therefore still
            // shows and hides distance and reps.
            if (setData.durationSeconds != null) {
                ExerciseCell(
                    value = convertTimeValue(setData.durationSeconds),
                    label = convertTimeUnit(setData.durationSeconds),
                    backgroundColor = brandLightGrey
                )
            } else if (setData.distanceNumber != null) {
                val distance = setData.distanceNumber?.toFormattedString()
                val distanceUnit = setData.distanceUnit
                // The distance unit is turned into a label through the metrics distance options,
                // or shown as the raw unit when no option matches.
                val distanceUnitValueOption = getMetrics(sdkMetrics).prescriptionFields.distance.unitsOptions.firstOrNull { it.value == distanceUnit }
                val distanceUnitLabel = distanceUnitValueOption?.label ?: distanceUnit

                ExerciseCell(
                    value = distance,
                    label = distanceUnitLabel,
                    backgroundColor = brandLightGrey
                )
            } else if (setData.reps != null) {
                ExerciseCell(
                    value = setData.reps.toString(),
                    label = getString(
                        sdkStrings,
                        LocalizationKey.ExerciseLabelRepetitionsAbbr
                    ),
                    backgroundColor = brandLightGrey
                )
            }
        }

        Box(
            modifier = Modifier.weight(1f)
        ) {
            // resistValueOption holds the units option matching resistUnits, and its nested value
            // options are searched next.
            val resistValueOption = getMetrics(sdkMetrics).prescriptionFields.resistance.unitsOptions.firstOrNull { it.value == setData.resistUnits }
            val resistValueFormatted = setData.resistNumber?.toFormattedString() ?: setData.resistString
            // Label fallback order: the value option whose value equals the formatted number (or
            // the string when there is no number), then resistString, then the formatted number.
            val resistLabel = resistValueOption?.valueOptions?.firstOrNull { it.value == resistValueFormatted }?.label ?: setData.resistString ?: setData.resistNumber?.toFormattedString()
            val resistUnitLabel = resistValueOption?.label ?: setData.resistUnits

            // This cell is always composed and has no border, even when both the value and the
            // label are null.
            ExerciseCell(
                value = resistLabel,
                label = resistUnitLabel,
                useBorder = false
            )
        }

        Box(
            modifier = Modifier.weight(1f)
        ) {
            // Rest is split into whole minutes and seconds and padded to two digits. For example,
            // 125 becomes minutes 2 and seconds 5, so "02:05"; 6000 becomes "100:00" because
            // padding never truncates. No rest text is drawn when restPerformed is null.
            setData.restPerformed?.let { rest ->
                val minutes = rest / 60
                val seconds = rest % 60
                val formattedTime = String.format("%02d:%02d", minutes, seconds)

                val restText = "${getString(
                    sdkStrings,
                    LocalizationKey.ExerciseLabelRest
                )} $formattedTime"

                Text(
                    text = restText,
                    color = customDarkerGrey,
                    style = MaterialTheme.typography.caption1
                )
            }
        }
    }

    // A one-dp divider follows every set row, including the last one in the card.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        color = brandMediumGrey
    )
}
