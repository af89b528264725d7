package com.dordarix.ui.weeklycheckin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.util.getDateTimeFormatter
import com.dordarix.R
import com.dordarix.data.model.local.AverageItem
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.DailyLogData
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.ExerciseType
import com.dordarix.data.model.local.MeasureValue
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.callout
import com.dordarix.ui.theme.caption1
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.theme.title1
import com.dordarix.ui.theme.title2
import com.dordarix.ui.theme.title3
import com.dordarix.ui.util.MeasureInputType
import com.dordarix.ui.util.convert
import com.dordarix.ui.util.getWeeklyCheckInDayFormatter
import com.dordarix.ui.util.getWeeklyCheckInDayMonthFormatter
import com.dordarix.ui.util.getWeeklyCheckInWeekDayFormatter
import com.dordarix.ui.util.isScreenEnlarged
import com.dordarix.ui.util.weight

import java.time.LocalDate

/**
 * ReviewByDaySection is a composable function that displays a 
 * weekly check-in overview with navigation between days and detailed breakdowns
 *
 * @param modifier The modifier to apply to this layout.
 * @param readOnly is daily log read only
 * @param dailyLogs A list of daily log data to display.
 * @param selectedDate The currently selected date as a string.
 * @param unit The unit of measurement to display.
 * @param preferences DailyLogPreferences to check which items are enabled
 * @param onDateChanged Callback function invoked when a date is selected.
 *
 */
@Composable
fun ReviewByDaySection(
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    preferences: DailyLogPreferences,
    dailyLogs: List<DailyLogData>,
    selectedDate: String,
    unit: UnitOfMeasurement,
    onEditClick: ((String) -> Unit)? = null,
    onDateChanged: (String) -> Unit = {}
) {
    // Parse the selected date string into a LocalDate object
    val selectedDateObj = LocalDate.parse(selectedDate, getDateTimeFormatter())
    // Find the daily log data for the selected date
    val dailyLogData = dailyLogs.first { it.date == selectedDate }
    // Check if there are positive aspects for today
    val isPositivesTodayEnabled = !dailyLogData.positivesToday.isNullOrEmpty()
    // Check if there are daily reflections
    val isDailyReflectionsEnabled = !dailyLogData.dailyReflections.isNullOrEmpty()
    // Get the energy level from the daily log data
    val energyLevel = dailyLogData.energyLevel
    // Get the hunger level from the daily log data
    val hungerLevel = dailyLogData.hungerLevel
    // Get the bowel movement data from the daily log
    val bowelMovement = dailyLogData.bowelMovement
    // Get the nutrient values from the daily log data
    val nutrientValues = dailyLogData.nutrientValues
    // Get the other values from the daily log data
    val otherValues = dailyLogData.otherValues

    // Both lookups above run before any layout, so selectedDate has to parse with
    // getDateTimeFormatter() and must equal the date of one entry in dailyLogs. A bad format makes
    // LocalDate.parse throw, and a date not in the list makes first() throw
    // NoSuchElementException.
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The title and the edit button each take weight(1f), so each gets half the row.
        // wrapContentWidth pins the title to the start and the button to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Title text for the section
            Text(
                text = stringResource(R.string.review_by_day_title),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(align = Alignment.Start)
                    .semantics(mergeDescendants = false) {},
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.title2.weight(FontWeight.W700)
            )
            // In read-only mode the edit button is not composed at all. When onEditClick is null
            // the button still shows, but tapping it does nothing.
            if (!readOnly) {
                // The fixed 21dp height with zero vertical content padding keeps the button as a
                // small pill. The default button padding would not fit that height.
                OutlinedButton(
                    onClick = { onEditClick?.invoke(selectedDate) },
                    modifier = Modifier
                        .height(21.dp)
                        .weight(1f)
                        .align(alignment = Alignment.CenterVertically)
                        .wrapContentWidth(align = Alignment.End),
                    shape = RoundedCornerShape(45.dp),
                    border = BorderStroke(1.dp, SuApplicationTheme.colors.gray2),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = MaterialTheme.colors.primary
                    ),
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)

                ) {
                    Text(
                        text = stringResource(
                            R.string.edit_day_button_label,
                            selectedDateObj.format(getWeeklyCheckInDayMonthFormatter())
                        ),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.caption2.weight(FontWeight.W600)
                    )
                }
            }
        }
        // Row of date cells for each day in the dailyLogs
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        ) {
            // LazyRow also puts its 8dp spacedBy gap after this spacer, so the first cell starts 8
            // + 8 = 16dp from the edge. That matches the 16dp padding used by the title row and
            // the breakdown. The trailing spacer does the same at the end.
            item {
                Spacer(modifier = Modifier.width(8.dp))
            }
            items(dailyLogs) { dailyLog ->
                DateCell(
                    dateString = dailyLog.date.orEmpty(),
                    isSelected = dailyLog.date == selectedDate,
                    missing = dailyLog.id == null,
                    onSelected = onDateChanged
                )
            }
            item {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
        // Column for displaying the check-in breakdown
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // This title is always shown, even when the cards below are replaced by the no-data
            // image.
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.check_in_breakdown_title),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body.weight(FontWeight.W700)
            )
            // Layout for enlarged screens
            if (isScreenEnlarged()) {
                // Enlarged screens stack the two cards vertically at full width, because side by
                // side they would each get half the width.
                Spacer(Modifier.height(16.dp))
                // Display nutrient and other values if available
                if (nutrientValues != null && otherValues != null) {
                    // Both lists must be non-null to draw either card. If only one of them is
                    // null, the no-data image replaces both cards.
                    CheckInBreakdownCard(
                        modifier = Modifier.fillMaxWidth(),
                        preferences = preferences,
                        items = nutrientValues,
                        unit = unit
                    )
                    CheckInBreakdownCard(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        preferences = preferences,
                        items = otherValues,
                        unit = unit
                    )
                } else {
                    // Display a "No Data" image if values are missing
                    Image(
                        painter = painterResource(id = R.drawable.check_in_no_data),
                        contentDescription = stringResource(id = R.string.no_data),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            } else {
                // Layout for regular screens
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Display nutrient and other values if available
                    if (nutrientValues != null && otherValues != null) {
                        // Regular screens place the cards side by side. The parent row's
                        // IntrinsicSize.Max plus fillMaxHeight here make both cards as tall as the
                        // taller one.
                        CheckInBreakdownCard(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            preferences = preferences,
                            items = nutrientValues,
                            unit = unit
                        )
                        CheckInBreakdownCard(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            preferences = preferences,
                            items = otherValues,
                            unit = unit
                        )
                    } else {
                        // Display a "No Data" image if values are missing
                        Image(
                            painter = painterResource(id = R.drawable.check_in_no_data),
                            contentDescription = stringResource(id = R.string.no_data),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
            // Display information about the daily log
            InfoRow(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                label = "${stringResource(R.string.energy_level_label)}:",
                value = energyLevel
                    ?.let { stringResource(id = it.labelResId) }
                    ?: "\u2014",
                valueColor = if (energyLevel != null) {
                    // A known energy level is shown in the primary colour. A missing one falls
                    // back to an em dash in gray4.
                    MaterialTheme.colors.primary
                } else {
                    SuApplicationTheme.colors.gray4
                },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_energy_level),
                        contentDescription = null
                    )
                },
            )
            // Display information about hunger level
            InfoRow(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                label = "${stringResource(R.string.hunger_level_label)}:",
                value = hungerLevel
                    ?.let { stringResource(id = it.labelResId) }
                    ?: "\u2014",
                valueColor = if (hungerLevel != null) {
                    // A missing hunger level shows an em dash in gray4, the same as energy.
                    MaterialTheme.colors.primary
                } else {
                    SuApplicationTheme.colors.gray4
                },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_hunger_level),
                        contentDescription = null
                    )
                },
            )
            // Display information about bowel movement
            InfoRow(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                label = stringResource(R.string.bowel_movement_label),
                value = if (dailyLogData.id != null && bowelMovement != null) {
                    // Bowel movement and exercise are shown only when the log has an id. The
                    // caller passes id == null as the "missing" day, and such a day shows a dash
                    // even if a value is present. Energy and hunger do not check the id.
                    stringResource(id = bowelMovement.labelResId)
                } else {
                    "\u2014"
                },
                valueColor = if (dailyLogData.id != null && bowelMovement != null) {
                    MaterialTheme.colors.primary
                } else {
                    SuApplicationTheme.colors.gray4
                },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_bowel_movement),
                        contentDescription = null
                    )
                },
            )
            // exercise today
            InfoRow(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                label = stringResource(R.string.exercise_label),
                value = if (dailyLogData.id != null && dailyLogData.exerciseToday != null) {
                    // The !! is guarded by the null check in the condition just above. It throws
                    // only if exerciseToday changes between that read and this one.
                    stringResource(id = dailyLogData.exerciseToday!!.labelResId)
                } else {
                    "\u2014"
                },
                valueColor = if (dailyLogData.id != null && dailyLogData.exerciseToday != null) {
                    MaterialTheme.colors.primary
                } else {
                    SuApplicationTheme.colors.gray4
                },
            )
            // Show exercise information if exercise was done today
            if (dailyLogData.exerciseToday == BinaryOptionNullable.Yes) {
                // Workouts are listed only when exercise is answered Yes. A null workouts list
                // shows nothing under the exercise row.
                dailyLogData.workouts?.forEach {
                    ExerciseInfoRow(
                        exerciseTypeId = it.exerciseTypeId,
                        exerciseDuration = it.exerciseDuration,
                        exerciseIntensity = it.exerciseIntensity
                    )
                    // Additional info gets its own box only when it is non-empty. Inside the check
                    // the value cannot be null, so the empty fallback is never used.
                    if (!it.exerciseAdditionalInfo.isNullOrEmpty()) {
                        ResponseInfoRow(
                            modifier = Modifier.padding(top = 8.dp),
                            value = it.exerciseAdditionalInfo ?: ""
                        )
                    }
                }
            }
            // Display information about positive aspects today
            InfoRow(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                label = stringResource(R.string.positives_today_label),
                value = if (dailyLogData.id != null && isPositivesTodayEnabled) {
                    ""
                } else {
                    "\u2014"
                },
                valueColor = SuApplicationTheme.colors.gray4,
            )
            // Display the positive aspects text if available
            if (isPositivesTodayEnabled) {
                // The text box follows only isPositivesTodayEnabled, not the id. The row above
                // shows a dash for a day without an id while the text can still appear here.
                ResponseInfoRow(
                    modifier = Modifier.padding(top = 16.dp),
                    value = dailyLogData.positivesToday.orEmpty()
                )
            }
            // Display information about daily reflections
            InfoRow(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                label = stringResource(R.string.daily_reflections_label),
                value = if (dailyLogData.id != null && isDailyReflectionsEnabled) {
                    ""
                } else {
                    "\u2014"
                },
                valueColor = SuApplicationTheme.colors.gray4,
            )
            // Display the daily reflection text if available
            if (isDailyReflectionsEnabled) {
                // As with positives, the reflection text follows only isDailyReflectionsEnabled,
                // independent of the id check on the row above.
                ResponseInfoRow(
                    modifier = Modifier.padding(top = 16.dp),
                    value = dailyLogData.dailyReflections.orEmpty()
                )
            }
        }
    }
}

/**
 * Composable to display feedback text.
 *
 * @param modifier The modifier to apply to this layout.
 * @param value The text to display in the text field.
 */
@Composable
fun ResponseInfoRow(
    modifier: Modifier = Modifier,
    value: String
) {
    // Both borders are transparent so the field draws as a plain rounded gray1 box, using the
    // background set below.
    val textFieldColors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent
    )
    // enabled = false together with readOnly = true keeps the field from taking focus or being
    // edited. onValueChange is therefore a no-op, and the shown text always equals value.
    OutlinedTextField(
        value = value,
        onValueChange = { },
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = SuApplicationTheme.colors.gray1,
                shape = RoundedCornerShape(10.dp)
            ),
        enabled = false,
        readOnly = true,
        textStyle = MaterialTheme.typography.footnote.weight(FontWeight.W400),
        colors = textFieldColors
    )
}

/**
 * Composable function to display a row of exercise details.
 *
 * @param exerciseTypeId The id of the exercise type, used for its icon and label.
 * @param exerciseDuration The duration of the exercise.
 * @param exerciseIntensity The intensity of the exercise.
 */
@Composable
fun ExerciseInfoRow(
    exerciseTypeId: String?,
    exerciseDuration: String?,
    exerciseIntensity: String?
) {
    // There are three equal-weight columns: type, duration and intensity. IntrinsicSize.Max with
    // fillMaxHeight gives them one shared height, and each column splits it between its two
    // children by weight(1f).
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // Column for exercise icon and label
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Icon for the exercise type
            exerciseTypeId?.let {
                // fromId is looked up separately for the icon and the label. An unknown id returns
                // null and skips that element, and a null exerciseTypeId leaves this column empty.
                ExerciseType.fromId(it)?.iconResId?.let { iconRes ->
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally)
                            .weight(1f),
                        tint = MaterialTheme.colors.onBackground
                    )
                }
                ExerciseType.fromId(it)?.labelResId?.let { labelRes ->
                    Text(
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally)
                            .weight(1f),
                        text = stringResource(id = labelRes),
                        color = SuApplicationTheme.colors.gray7,
                        style = MaterialTheme.typography.callout,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Column for exercise duration information
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .weight(1f)
            ) {
                // A null duration becomes an empty string, so the "duration" caption still shows
                // under a blank value.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = exerciseDuration ?: "",
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.title1.weight(FontWeight.W600),
                )
            }
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .weight(1f),
                text = stringResource(id = R.string.duration_label),
                color = SuApplicationTheme.colors.gray7,
                style = MaterialTheme.typography.callout
            )
        }
        // Column for exercise intensity information
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .weight(1f)
            ) {
                // A null intensity shows as an empty string, as with duration.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = exerciseIntensity ?: "",
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.title1.weight(FontWeight.W600),
                )
            }
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .weight(1f),
                text = stringResource(id = R.string.intensity_label),
                color = SuApplicationTheme.colors.gray7,
                style = MaterialTheme.typography.callout
            )
        }
    }
}

/**
 * Composable that displays a row of information with a label, value, and optional content.
 *
 * @param modifier The modifier to apply to this layout.
 * @param label The label for the information row.
 * @param value The value to display in the information row.
 * @param valueColor The color of the value text.
 * @param content Optional composable content to be displayed before the label.
 */
@Composable
fun InfoRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    valueColor: Color,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // SpaceBetween pushes the value to the far end while the icon and label stay grouped at the
    // start.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The optional content, such as an icon, is drawn before the label inside the same
            // inner row.
            content?.invoke(this)
            // The 8dp start padding separates the label from the content only when content exists.
            // Otherwise the label sits flush at the start.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = if (content != null) 8.dp else 0.dp),
                text = label,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.callout.weight(FontWeight.W600)
            )
        }
        Text(
            modifier = Modifier,
            text = value,
            color = valueColor,
            style = MaterialTheme.typography.callout.weight(FontWeight.W700)
        )
    }
}

/**
 * Composable to display a date cell with day, month, and day of the week.
 *
 * @param modifier The modifier to apply to this layout.
 * @param dateString The date to display in the cell.
 * @param isSelected Whether this date cell is currently selected.
 * @param missing If true, displays a "missing" indicator.
 * @param onSelected Callback function invoked when this date cell is clicked.
 */
@Composable
fun DateCell(
    modifier: Modifier = Modifier,
    dateString: String,
    isSelected: Boolean = false,
    missing: Boolean = false,
    onSelected: (String) -> Unit = {},
) {
    // Parse the date string into a LocalDate object
    val date = LocalDate.parse(dateString, getDateTimeFormatter())
    // Determine the color of the week day text based on selection
    val dayMonthColor =
        if (isSelected) MaterialTheme.colors.background else MaterialTheme.colors.onBackground
    // Determine the color of the day text
    val dayColor = if (isSelected) {
        // Selected cells use the element-specific selected text colour to contrast with the
        // primary background set below.
        SuApplicationTheme.elementColors.dateCellTextSelected
    } else {
        SuApplicationTheme.elementColors.dateCellText
    }
    // Determine the background color of the cell
    val backgroundColor = if (isSelected) {
        MaterialTheme.colors.primary
    } else {
        SuApplicationTheme.colors.gray1
    }

    // Clipping before clickable keeps the click ripple inside the rounded 10dp shape. The cell has
    // a fixed 69 by 84dp size, so every day in the row lines up regardless of its text.
    Box(
        modifier = modifier
            .size(width = 69.dp, height = 84.dp)
            .clip(shape = RoundedCornerShape(10.dp))
            .clickable {
                // The cell reports its own date string. The parent decides which date becomes
                // selected and passes it back through isSelected.
                onSelected.invoke(dateString)
            }
            .background(backgroundColor, shape = RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Display a "missing" indicator if required
        if (missing) {
            // This dot marks a day the caller flagged as missing. In ReviewByDaySection that is a
            // log with a null id. It is drawn before the column, so the date text paints over it
            // if they overlap.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.TopCenter)
                    .size(10.dp)
                    .clip(CircleShape)
                    .background(SuApplicationTheme.colors.errorTheme)
            )
        }
        // fillMaxSize lets Arrangement.Center centre the two text lines vertically in the
        // fixed-size cell. The dot is not part of this column, so it does not shift them.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Display the day of the week
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = date.format(getWeeklyCheckInWeekDayFormatter()),
                color = dayMonthColor,
                style = MaterialTheme.typography.title3.weight(FontWeight.W700),
                textAlign = TextAlign.Center
            )
            // Display the day
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = date.format(getWeeklyCheckInDayFormatter()),
                color = dayColor,
                style = MaterialTheme.typography.callout,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Composable to display a card containing a list of average items with their measurements and goals.
 *
 * @param modifier The modifier to apply to this layout.
 * @param preferences DailyLogPreferences to check which items are enabled
 * @param items The list of average items to display.
 * @param unit The unit of measurement for the values.
 */
@Composable
fun CheckInBreakdownCard(
    modifier: Modifier = Modifier,
    preferences: DailyLogPreferences,
    items: List<AverageItem>,
    unit: UnitOfMeasurement
) {
    // Zero elevation makes the card flat, so it reads as a gray1 panel matching the date cells and
    // text boxes.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        backgroundColor = SuApplicationTheme.colors.gray1,
        elevation = 0.dp
    ) {
        // Rows are spaced 8dp apart. If the filter leaves no items, the card shows only its
        // padding.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Keep only the items enabled in the preferences; items without their own setting follow the macros setting
            items.filter {
                when (it.measure.type) {
                    is MeasureValue.Water -> preferences.water
                    is MeasureValue.Waist -> preferences.waist
                    is MeasureValue.Weight -> preferences.weight
                    is MeasureValue.Sleep -> preferences.sleep
                    is MeasureValue.Steps -> preferences.steps
                    is MeasureValue.Alcohol -> preferences.alcoholicBeverages
                    is MeasureValue.MealsOut -> preferences.eatingOut
                    else -> preferences.macros
                }
            }.forEach { item ->
                // Check if the measurement unit is imperial
                val isImperial = unit == UnitOfMeasurement.Imperial
                // Get the label resource ID for the measurement type
                val label = item.measure.type.labelResId
                // Get the unit resource ID based on the measurement type and unit system
                val unitResId =  if (isImperial) {
                    item.measure.type.unitResId
                } else {
                    // Metric falls back to unitResId when the type has no metric-specific unit.
                    // Imperial always uses unitResId. Either way the result can be null, which
                    // hides the unit text.
                    item.measure.type.metricUnitResId ?: item.measure.type.unitResId
                }
                // The label and the value group each take half the row. The value group hugs the
                // end, so values line up on the right across rows.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {},
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Display the label of the measurement
                    Text(
                        text = stringResource(id = label),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                            .wrapContentWidth(Alignment.Start),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.caption1
                    )
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                            .wrapContentWidth(Alignment.End),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Display the value of the measurement
                        Text(
                            text = if (item.measure.value == 0F) {
                                // A zero value normally shows as an em dash, because zero here
                                // means nothing was logged. Alcohol and MealsOut are the
                                // exception: zero is a real count for them, so it still goes
                                // through convert like any other value.
                                if (item.measure.type is MeasureValue.Alcohol || item.measure.type is MeasureValue.MealsOut) {
                                    item.convert(
                                        measureUnit = unit,
                                        measureInputType = MeasureInputType.Value
                                    )
                                } else "\u2014"
                            } else {
                                item.convert(
                                    measureUnit = unit,
                                    measureInputType = MeasureInputType.Value
                                )
                            },
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            color = MaterialTheme.colors.onBackground,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.caption1
                        )
                        // Display the goal if it exists
                        item.goal?.let {
                            // The goal is drawn as "/ goal" in gray7 after the value. Without a
                            // goal, only the value and unit appear.
                            Text(
                                text = "/",
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(horizontal = 2.dp),
                                color = MaterialTheme.colors.onBackground,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.caption1
                            )
                            // The goal uses the same converter as the value, with
                            // MeasureInputType.Goal, so both follow the same unit system.
                            Text(
                                text = item.convert(
                                    measureUnit = unit,
                                    measureInputType = MeasureInputType.Goal
                                ),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically),
                                color = SuApplicationTheme.colors.gray7,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.caption1
                            )
                        }
                        // Display the unit if it exists
                        unitResId?.let {
                            // The unit text is emitted only when the measure type has a unit
                            // resource. It is left blank when the value is zero and there is no
                            // goal, because the value then shows as a bare em dash.
                            Text(
                                text = if (item.measure.value == 0F) {
                                    // Hide the unit when there is neither a value nor a goal
                                    if (item.goal == null) { "" }
                                        else { stringResource(id = it) }
                                } else {
                                    stringResource(id = it)
                                },
                                modifier = Modifier
                                    .align(Alignment.CenterVertically),
                                color = if (item.goal != null) {
                                    SuApplicationTheme.colors.gray7
                                } else {
                                    MaterialTheme.colors.onBackground
                                },
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.caption1
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview passes a null exercise type id, so the first column renders empty and only duration
 * and intensity appear.
 */
@Preview
@Composable
private fun ExerciseInfoRowPreview() {
    SuApplicationTheme {
        ExerciseInfoRow(
            exerciseTypeId = null,
            exerciseDuration = "30",
            exerciseIntensity = "5"
        )
    }
}
