/*
 * Draws builder sections in Compose: a titled row or flow of items the user can select, a titled
 * stepped duration slider, and the title row they share. Each section writes the user's choice
 * straight into a MutableState owned by the caller, so the caller reads the result from that state
 * and recomposition redraws the selection. In the item section the state holds either one index
 * or, in multi-selection mode, a bitmask where bit i marks item i. The slider section stores the
 * raw slider value but shows it rounded to the step, with a minutes label, in a pill that moves
 * along the track.
 */
package com.norvorio.programenginesdk.builder

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.brandAqua
import com.norvorio.programenginesdk.theme.brandLightGrey
import com.norvorio.programenginesdk.theme.brandMediumGrey
import com.norvorio.programenginesdk.theme.callout2
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.title3

import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * A positive columns value lays items out in fixed rows, and zero or less uses a wrapping flow.
 * Each pair gives a label and an icon, and an item's index is its position in data, which is what
 * the selection state refers to.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BuilderSection(
    columns: Int = 0,
    sectionTitle: String,
    selected: MutableState<Int>,
    data: List<Pair<String, Int>>,
    isMultiSelection: Boolean = false,
    onCloseClicked: (() -> Unit)? = null,
) {
    /**
     * SECTION TITLE
     */
    BuilderSectionTitle(title = sectionTitle, onCloseClicked = onCloseClicked)

    val localeDensity = LocalDensity.current

    if (columns > 0) {
        // Large font scale or high density counts as light mode, which collapses more than two
        // columns to one; for example, columns 3 with fontScale 1.3 gives 1, but columns 2 always
        // stays 2.
        val isLightMode = localeDensity.fontScale > 1.15f || localeDensity.density > 3f
        val colNumber = when {
            columns == 2 -> 2
            isLightMode -> 1
            else -> columns
        }
        // Equal size and step with partial windows cut data into consecutive rows, so 5 items in 2
        // columns give [0,1], [2,3], [4].
        data.windowed(colNumber, colNumber, partialWindows = true).forEachIndexed { rowIndex, row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                row.forEachIndexed { colIndex, pair ->
                    val itemIndex = (colNumber * rowIndex) + colIndex

                    // Every item in a row gets the same weight, so the items share the row's width
                    // equally.
                    val weightModifier = Modifier.weight(1f)

                    /**
                     * IS ITEM SELECTED (CHECKED?)
                     */
                    val isItemSelected = if (!isMultiSelection) {
                        selected.value == itemIndex
                    } else {
                        // Each index owns one bit, so index 3 gives 8, and a state of 10 (binary
                        // 1010) makes (10 and 8) == 8, which marks item 3 as checked.
                        val bit = 2.0.pow(itemIndex).toInt()
                        selected.value and bit == bit
                    }

                    // A lone item per row is centred, while items in multi-column rows are aligned
                    // to the start.
                    val itemAlignment = if (colNumber == 1) {
                        Alignment.CenterHorizontally
                    } else {
                        Alignment.Start
                    }

                    // The remembered click lambda is reused across recompositions until the state
                    // object, the index or the mode changes.
                    val onClick = remember(
                        key1 = selected,
                        key2 = itemIndex,
                        key3 = isMultiSelection
                    ) {
                        {
                            if (!isMultiSelection) {
                                // Single selection replaces the index, so tapping the item that is
                                // already selected keeps it selected.
                                selected.value = itemIndex
                            } else {
                                val bit = 2.0.pow(itemIndex).toInt()
                                // Xor toggles only this item's bit: 10 xor 8 gives 2, which
                                // unchecks item 3, and 2 xor 8 gives 10 again.
                                selected.value = selected.value xor bit
                            }
                        }
                    }
                    BuilderItem(
                        modifier = weightModifier,
                        icon = pair.second,
                        label = pair.first,
                        isSelected = isItemSelected,
                        sectionTitle = sectionTitle,
                        horizontalAlignment = itemAlignment,
                        onClick = onClick
                    )
                }
            }
        }
    } else {
        // Items keep their content width and wrap onto new lines only when the width runs out,
        // with no limit on how many items fit in one line.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {

            // The index and bitmask rules are the same as in the fixed-row layout.
            data.forEachIndexed { index, pair ->

                val weightModifier = Modifier.wrapContentWidth()

                /**
                 * IS ITEM SELECTED (CHECKED?)
                 */
                val isItemSelected = if (!isMultiSelection) {
                    selected.value == index
                } else {
                    val bit = 2.0.pow(index).toInt()
                    selected.value and bit == bit
                }

                val onClick = remember(
                    key1 = selected,
                    key2 = index,
                    key3 = isMultiSelection
                ) {
                    {
                        if (!isMultiSelection) {
                            selected.value = index
                        } else {
                            val bit = 2.0.pow(index).toInt()
                            selected.value = selected.value xor bit
                        }
                    }
                }
                BuilderItem(
                    modifier = weightModifier,
                    icon = pair.second,
                    label = pair.first,
                    isSelected = isItemSelected,
                    sectionTitle = sectionTitle,
                    onClick = onClick
                )
            }
        }
    }
    Spacer(Modifier.height(4.dp))
}

/**
 * The Float state overload shows a slider that runs from 5 to 60 in steps of 5 by default. The
 * label rounds to the step: 27.4 with step 5 gives 5.48, which rounds to 5, times 5, so it shows
 * "25" and the minutes word.
 */
@Composable
internal fun BuilderSection(
    sectionTitle: String,
    selected: MutableState<Float>,
    valueRange: ClosedFloatingPointRange<Float> = 5f..60f,
    step: Float = 5f,
    onCloseClicked: (() -> Unit)? = null,
) {

    /**
     * SECTION TITLE
     */
    BuilderSectionTitle(title = sectionTitle, onCloseClicked = onCloseClicked)

    /**
     * Duration measurement unit (minutes)
     */
    val theMeasurementDurationUnit = sdkStrings.getString(LocalizationKey.Minutes)

    /**
     * Duration rounded to the step, followed by its unit
     */
    val theMeasurementDuration = (selected.value / step).roundToInt()
        .times(step.roundToInt())
        .toString() + " " + theMeasurementDurationUnit
    /**
     * Compute labels positions
     */
    BoxWithConstraints(
        modifier = Modifier.clearAndSetSemantics { }
    ) {
        // The box clears its semantics, so screen readers skip the pill and the slider below
        // announces the value instead.
        val localeDensity = LocalDensity.current
        val boxMaxWidthInPx = with(localeDensity) { maxWidth.toPx() }
        // The 100dp here includes 8dp on each side and 24dp, which match the pill's horizontal
        // padding and icon size, so subtracting it keeps the pill inside the box at the end of the
        // range.
        val thumbSizeWidth = 8.dp + 24.dp + 60.dp + 8.dp
        val thumbSizeWidthInPx = with(localeDensity) { thumbSizeWidth.toPx() }
        val positionUsableWidth = boxMaxWidthInPx - thumbSizeWidthInPx
        // The value's share of the range scales the usable width; for example, 30 in 5..60 gives
        // 25/55 ≈ 0.45, and with 725px usable that moves the pill about 330px.
        val offset =
            (selected.value - valueRange.start) / (valueRange.endInclusive - valueRange.start) * (positionUsableWidth)
        val offsetDp = with(localeDensity) { offset.toDp() }

        /**
         * DURATION INFO
         */
        Row(
            modifier = Modifier
                .offset(offsetDp)
                .border(
                    width = 1.dp,
                    color = brandMediumGrey,
                    shape = RoundedCornerShape(100)
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // The icon has no description because the whole box is already hidden from
            // accessibility.
            Icon(
                modifier = Modifier.size(24.dp),
                imageVector = Icons.Default.AccessTime,
                contentDescription = null
            )

            Text(
                text = theMeasurementDuration,
                style = MaterialTheme.typography.callout2
            )
        }
    }

    // Section Items
    val labelWorkoutCd = sdkStrings.getString(LocalizationKey.Workout)
    // The accessibility name joins the localized workout word with the section title.
    val itemTitleCd = "$labelWorkoutCd $sectionTitle"

    // Slider steps counts the positions between the two ends, so (60−5)/5 = 11 intervals gives 10
    // steps and 12 values: 5, 10, …, 60.
    Slider(
        value = selected.value,
        onValueChange = remember(selected) { { selected.value = it } },
        valueRange = valueRange,
        steps = ((valueRange.endInclusive - valueRange.start) / step).roundToInt() - 1,
        colors = SliderDefaults.colors(
            activeTrackColor = brandAqua,
            inactiveTrackColor = brandLightGrey,
            activeTickColor = Color.White,
            inactiveTickColor = Color.White
        ),
        modifier = Modifier
            .height(45.dp)
            .semantics {
                contentDescription = itemTitleCd
                stateDescription = theMeasurementDuration
                // Accessibility gets the raw value with the same step count, while
                // stateDescription reads out the rounded duration label.
                progressBarRangeInfo = ProgressBarRangeInfo(
                    selected.value,
                    valueRange,
                    ((valueRange.endInclusive - valueRange.start) / step).roundToInt() - 1
                )
            }
    )
    Spacer(Modifier.height(4.dp))
}

/**
 * Builder section title
 */
@Composable
fun BuilderSectionTitle(
    modifier: Modifier = Modifier,
    title: String,
    onCloseClicked: (() -> Unit)? = null,
) {
    // Marking the row as a heading lets screen readers jump between sections, and SpaceBetween
    // pushes the close button to the trailing edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics {
                heading()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.title3
        )
        // The close button appears only when a callback is given, and its click lambda is
        // remembered per callback.
        onCloseClicked?.let { onCloseAction ->
            val onClicked = remember(onCloseAction) {
                { onCloseAction.invoke() }
            }
            // An Unspecified tint draws the close icon in its own colours instead of the content
            // colour.
            IconButton(
                onClick = onClicked,
                content = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                }
            )
        }
    }
}
