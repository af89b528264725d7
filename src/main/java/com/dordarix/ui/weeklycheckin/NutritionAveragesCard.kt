/*
 * Renders a weekly check-in card of average nutrient intake against goals, grouped by goal set,
 * with a dropdown to switch sets. NutritionAveragesCard keeps the chosen set key and its item list
 * in remembered state and passes both to IntakeAverageHeader. The header shows the title and
 * column labels, and shows GoalSetSelector only when the map has more than one key. A choice in
 * the selector flows back through onValueSelected, which swaps the list the card renders. Each
 * item that passes the water/macros preference filter becomes one IntakeAverageRow with a progress
 * bar, a value over its goal, and a change indicator.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.data.model.local.AverageItem
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.MeasureValue as Measure
import com.dordarix.data.model.local.MeasureValue
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.caption1
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.util.MeasureInputType
import com.dordarix.ui.util.convert
import com.dordarix.ui.util.isScreenEnlarged
import com.dordarix.ui.util.weight

/**
 * Composable function for the nutrition averages card.
 *
 * @param modifier Modifier for customizing the appearance of the card.
 * @param preferences Preferences deciding whether water and macro rows are shown.
 * @param unit Unit of measurement for the values.
 * @param nutrientAverages Map containing nutrient averages.
 */
@Composable
fun NutritionAveragesCard(
    modifier: Modifier = Modifier,
    preferences: DailyLogPreferences,
    unit: UnitOfMeasurement,
    nutrientAverages: Map<String, List<AverageItem>>
) {
    // The resolved string is used as a map key, so the initial list is found only if
    // nutrientAverages contains an entry under exactly this text.
    val defaultGoalSet = stringResource(R.string.all_sets)
    // Holds the key currently chosen in the selector, and feeds it back to the header as the
    // preselected value.
    val selectedGoalSet = remember { mutableStateOf(defaultGoalSet) }
    // The list is computed once on first composition and then replaced only by the selection
    // callback below, so later recompositions do not look the map up again by themselves. A
    // missing key yields an empty list rather than null.
    val filteredAverages =
        remember { mutableStateOf(nutrientAverages[defaultGoalSet] ?: emptyList()) }

    // Flat card with zero elevation and rounded corners, stretched to the full width of whatever
    // modifier the caller passes.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = SuApplicationTheme.colors.gray1,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // The callback updates the key and the visible list together, so the header's selected
            // text and the rows below stay in step. An unknown key falls back to an empty list.
            IntakeAverageHeader(
                preSelectedSet = selectedGoalSet.value,
                nutrientAverages = nutrientAverages,
                onValueSelected = { key ->
                    selectedGoalSet.value = key
                    filteredAverages.value = nutrientAverages[key] ?: emptyList()
                }
            )

            // With an empty list, only the header is drawn and no rows follow.
            if (filteredAverages.value.isNotEmpty()) {
                // Water items are kept only when preferences.water is set, and every other measure
                // type only when preferences.macros is set. For example, with macros on and water
                // off, Protein, Fat and Carbs rows appear but a Water row does not.
                filteredAverages.value.filter {
                    (it.measure.type is MeasureValue.Water && preferences.water) ||
                            (it.measure.type !is MeasureValue.Water && preferences.macros)
                }.forEach {
                    // Each surviving item gets its own row, drawn in the order it has in the list.
                    IntakeAverageRow(item = it, measurement = unit)
                }
            }
        }
    }
}

/**
 * Composable function for the intake average header.
 *
 * @param preSelectedSet Pre-selected goal set.
 * @param nutrientAverages Map containing nutrient averages.
 * @param onValueSelected Callback for when a value is selected.
 */
@Composable
private fun IntakeAverageHeader(preSelectedSet: String, nutrientAverages: Map<String, List<AverageItem>>, onValueSelected: (String) -> Unit) {
    // Two stacked rows: the title with an optional set selector, then the column captions that
    // line up with the rows below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The title takes the whole first row when there is only one set. When a selector
            // shares the row, title and selector split it evenly.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(
                        weight = if (nutrientAverages.size > 1) {
                            // Half width, matching the 0.5 weight given to GoalSetSelector.
                            0.5f
                        } else {
                            // Full width, because no selector is drawn with a single set or an
                            // empty map.
                            1.0f
                        }
                    ),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body.weight(FontWeight.W700),
                overflow = TextOverflow.Ellipsis,
                text = stringResource(R.string.nutrition_intake_averages_title),
                maxLines = 2
            )

            // A selector is offered only when there is more than one set to choose between. The
            // dropdown items are the map keys in the map's iteration order.
            if (nutrientAverages.size > 1) {
                GoalSetSelector(
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(start = 4.dp),
                    items = nutrientAverages.keys.toList(),
                    preSelectedValue = preSelectedSet,
                    onValueSelected = onValueSelected
                )
            }
        }

        // Caption row whose weights 0.4, 0.4 and 0.2 match the three columns of IntakeAverageRow,
        // so each caption sits above its column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            // Spacer for alignment
            Spacer(modifier = Modifier.weight(0.4f))

            // Caption for the middle column, which shows value over goal.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(0.4f),
                color = SuApplicationTheme.colors.gray7,
                style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
                textAlign = TextAlign.Start,
                text = stringResource(R.string.average_goal_label)
            )

            // Caption for the right column, which shows the change indicator. It is cut to one
            // line with an ellipsis because the column is narrow.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(0.2f),
                color = SuApplicationTheme.colors.gray7,
                style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                text = stringResource(R.string.change_label),
                maxLines = 1
            )
        }
    }
}

/**
 * Composable function for a goal set selector dropdown menu.
 *
 * @param modifier Modifier for customizing the appearance of the dropdown menu.
 * @param items List of items for the dropdown menu.
 * @param preSelectedValue Pre-selected value.
 * @param onValueSelected Callback for when a value is selected.
 */
@Composable
fun GoalSetSelector(
    modifier: Modifier = Modifier,
    items: List<String>,
    preSelectedValue: String,
    onValueSelected: (String) -> Unit
) {

    // Whether the dropdown is open. It starts closed on first composition.
    val expanded = remember { mutableStateOf(false) }
    // Seeded from preSelectedValue only once. Because remember has no key, a later change to
    // preSelectedValue from the caller does not replace the text shown here; only a menu click
    // does.
    val selectedItem = remember { mutableStateOf(preSelectedValue) }

    // Used as the dropdown's dismiss handler, for example on a tap outside the menu.
    val onDismiss: () -> Unit = { expanded.value = false }
    // Shared by the field click, the icon click and the accessibility action, so all three open
    // and close the menu the same way.
    val onToggle: () -> Unit = onToggle@{
        // With no items, the menu is never opened.
        if (items.isEmpty()) return@onToggle
        expanded.value = !expanded.value
    }

    // The arrow points up while the menu is open and down while it is closed.
    val icon = if (expanded.value) {
        Icons.Filled.KeyboardArrowUp
    } else {
        Icons.Filled.KeyboardArrowDown
    }

    // This label names the action a tap will perform next, so it reads "collapse" while open and
    // "expand" while closed.
    val expandContentDescription = if (expanded.value) {
        stringResource(R.string.collapse)
    } else {
        stringResource(R.string.expand)
    }

    // Read once here so that the non-composable semantics lambda below can use it.
    val goalSet = stringResource(R.string.goal_set)

    // A Box lets the DropdownMenu anchor itself to the text field.
    Box(
        modifier = modifier
    ) {
        // The field is disabled, so it takes no focus or typing and acts only as a display of the
        // current set. Taps reach the toggle through the clickable modifier instead.
        OutlinedTextField(
            value = selectedItem.value,
            onValueChange = {
                selectedItem.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Tapping anywhere on the field toggles the menu.
                    onToggle()
                }
                .clearAndSetSemantics {
                    // clearAndSetSemantics replaces the field's own child semantics, so screen
                    // readers hear one node: the goal-set label followed by the selected value.
                    contentDescription = goalSet + ": " + selectedItem.value
                    // Gives the accessibility click the same toggle behavior as a tap, labelled
                    // with the expand or collapse text. Returning true reports the action as
                    // handled.
                    onClick(
                        label = expandContentDescription,
                        action = {
                            onToggle()
                            return@onClick true
                        }
                    )
                },
            enabled = false,
            label = {
                Text(
                    text = goalSet,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.caption1.weight(FontWeight.W700),
                    textAlign = TextAlign.Center
                )
            },
            trailingIcon = {
                Icon(
                    modifier = Modifier.clickable {
                        // The arrow icon has its own click handler, so tapping it toggles the menu
                        // just as tapping the field does.
                        onToggle()
                    },
                    imageVector = icon,
                    contentDescription = "",
                )
            },
            textStyle = MaterialTheme.typography.caption1.weight(FontWeight.W700)
                .copy(color = MaterialTheme.colors.onBackground),
            singleLine = true,
        )

        // The menu's visibility follows the expanded state. Both dismissal and item selection set
        // that state back to false.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = onDismiss,
        ) {
            // One menu entry per item, shown in the order of the list.
            items.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        item.apply {
                            // The parent is told about the choice first, so the card swaps its
                            // list in the same click.
                            onValueSelected(this)
                            // Updates the shown text locally, since the remembered value does not
                            // follow preSelectedValue.
                            selectedItem.value = this
                            // Closes the menu after a selection.
                            expanded.value = false
                        }
                    }
                ) {
                    // Each entry shows the raw key string as its label.
                    Text(
                        text = item,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
        }
    }
}

/**
 * Composable function for displaying a row of intake average data.
 *
 * @param item The intake average item.
 * @param measurement Unit of measurement.
 */
@Composable
private fun IntakeAverageRow(item: AverageItem, measurement: UnitOfMeasurement) {
    // Fill fraction is value divided by goal, with a missing goal treated as 1. For example,
    // 150/200 gives 0.75, and 220/165 gives about 1.33. A zero value gives 0 directly. The state
    // is re-created only when the value or goal changes.
    val progress =
        remember(item.measure.value, item.goal) { mutableFloatStateOf(if (item.measure.value != 0.0F) item.measure.value / (item.goal ?: 1.0F) else 0.0F) }
    // The row splits into three columns weighted 0.4, 0.4 and 0.2, matching the header captions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        // IntrinsicSize.Min keeps this column's height to what its content needs, so it lines up
        // vertically with the value and change columns.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(IntrinsicSize.Min)
                .weight(0.4f)
        ) {
            // The nutrient label comes from the measure type's resource id, not from the item
            // itself.
            val nutrientNameResId = item.measure.type.labelResId
            // Enlarged screens stack the name above the bar. Otherwise the name and bar sit side
            // by side, splitting the width 0.35 to 0.65.
            if (isScreenEnlarged()) {
                // Takes all of the 0.4 column, with end padding so the bar does not touch the
                // value column.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                ) {
                    // Nutrient name, limited to one line with an ellipsis.
                    Text(
                        modifier = Modifier,
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.caption1,
                        overflow = TextOverflow.Ellipsis,
                        text = stringResource(nutrientNameResId),
                        maxLines = 1
                    )
                    // Bar under the name, filled by the remembered progress fraction.
                    LinearProgressIndicator(
                        progress = progress.floatValue,
                        modifier = Modifier
                            .clip(RoundedCornerShape(percent = 50))
                            .height(8.dp)
                            .weight(0.65f),
                        color = MaterialTheme.colors.primary,
                        backgroundColor = SuApplicationTheme.colors.gray3
                    )
                }
            } else {
                // Side-by-side layout: the name takes 35% of the left column.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(0.35f),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.caption1,
                    overflow = TextOverflow.Ellipsis,
                    text = stringResource(nutrientNameResId),
                    maxLines = 1,
                )
                // The bar takes the remaining 65%, padded on both sides from the name and the
                // value column.
                LinearProgressIndicator(
                    progress = progress.floatValue,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 8.dp)
                        .padding(start = 4.dp)
                        .clip(RoundedCornerShape(percent = 50))
                        .height(8.dp)
                        .weight(0.65f),
                    color = MaterialTheme.colors.primary,
                    backgroundColor = SuApplicationTheme.colors.gray3
                )
            }
        }

        // Merging descendants makes screen readers read value, slash, goal and unit as a single
        // phrase.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(0.4f)
                .semantics(mergeDescendants = true) {}) {

            // The average value is converted for the chosen unit system through convert with
            // MeasureInputType.Value.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption1,
                text = convert(item, measurement, MeasureInputType.Value)
            )

            // Without a goal only the value is drawn. The slash, goal and unit are skipped by
            // leaving the Row lambda early.
            if (item.goal == null) {
                return@Row
            }

            // Imperial always uses unitResId. Any other unit system prefers metricUnitResId and
            // falls back to unitResId when no metric id exists.
            val unitNameResId = when (measurement) {
                UnitOfMeasurement.Imperial -> item.measure.type.unitResId
                else -> item.measure.type.metricUnitResId ?: item.measure.type.unitResId
            }

            // Separator between value and goal, with a little horizontal padding.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 2.dp),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption1,
                text = "/"
            )

            // The goal is converted like the value and then followed by the unit label. A null
            // unit id adds nothing, so the goal shows as a bare number.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                color = SuApplicationTheme.colors.gray7,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption1,
                text = convert(item, measurement, MeasureInputType.Goal)
                        + (unitNameResId?.let { stringResource(it) } ?: "")
            )
        }

        // The change column, with content centered; merged semantics so the icon description and
        // the number are read together.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(0.2f)
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Center
        ) {
            // The sign of change picks the icon: up for a positive change, down for a negative
            // one, and a minus icon for zero.
            val symbolResId = when {
                item.change > 0 -> R.drawable.ic_arrow_up_circle_fill
                item.change < 0 -> R.drawable.ic_arrow_down_circle_fill
                else -> R.drawable.ic_minus_circle_fill
            }

            // The spoken label follows the same sign rules as the icon. For example, change -3.0
            // gives the down arrow with the "down" label.
            val labelResId = when {
                item.change > 0 -> R.string.up
                item.change < 0 -> R.string.down
                else -> R.string.no_change_label
            }

            // Fixed 15dp icon that takes 30% of the change column. Its description carries the
            // direction for accessibility.
            Image(
                modifier = Modifier
                    .size(15.dp)
                    .align(Alignment.CenterVertically)
                    .weight(0.3f),
                painter = painterResource(symbolResId),
                contentDescription = stringResource(labelResId),
            )

            // An exact zero shows "--" instead of a converted number. Any other change is
            // formatted through convert with MeasureInputType.Change.
            Text(
                modifier = Modifier
                    .padding(start = 3.dp)
                    .align(Alignment.CenterVertically)
                    .weight(0.7f),
                color = SuApplicationTheme.colors.gray7,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
                text = if (item.change == 0.0F) "--" else convert(
                    item,
                    measurement,
                    MeasureInputType.Change
                )
            )
        }
    }
}

/**
 * Two sets of Protein, Fat and Carbs averages, so the preview shows the selector and rows under,
 * at and over their goals.
 */
@Preview
@Composable
private fun DefaultPreview() {
    // The preview is wrapped in the app theme, since the card reads SuApplicationTheme colors.
    SuApplicationTheme {
        // DailyLogPreferences.all is passed so that the preference filter keeps every sample item.
        NutritionAveragesCard(
            modifier = Modifier,
            preferences = DailyLogPreferences.all,
            unit = UnitOfMeasurement.Metric,
            nutrientAverages = mapOf(
                "All Sets" to listOf(
                    AverageItem(
                        measure = Measure(
                            type = MeasureValue.Protein,
                            value = 150.0F
                        ),
                        goal = 200.0F,
                        change = 10.0F
                    ),
                    AverageItem(
                        measure = Measure(
                            type = MeasureValue.Fat,
                            value = 70.0F
                        ),
                        goal = 70.0F,
                        change = 5.21F
                    ),
                    AverageItem(
                        measure = Measure(
                            type = MeasureValue.Carbs,
                            value = 220.0F
                        ),
                        goal = 165.0F,
                        change = -3.0F
                    )
                ),
                "Set 1" to listOf(
                    AverageItem(
                        measure = Measure(
                            type = MeasureValue.Protein,
                            value = 170.0F
                        ),
                        goal = 200.0F,
                        change = 10.0F
                    ),
                    AverageItem(
                        measure = Measure(
                            type = MeasureValue.Fat,
                            value = 80.0F
                        ),
                        goal = 70.0F,
                        change = 5.21F
                    ),
                    AverageItem(
                        measure = Measure(
                            type = MeasureValue.Carbs,
                            value = 230.0F
                        ),
                        goal = 165.0F,
                        change = -3.0F
                    )
                )
            )
        )
    }
}

/**
 * Renders the same data on a 1280x800dp landscape device spec, with a background.
 */
@Preview(
    device = "spec:width=1280dp,height=800dp,dpi=240,orientation=landscape",
    showBackground = true
)
/**
 * Composable with the same sample map as DefaultPreview, so the two layouts can be compared side
 * by side.
 */
@Composable
private fun LargePreview() {
    // Themed wrapper as in the default preview.
    SuApplicationTheme {
        // Metric units with all preferences on, so the goal text uses the metric unit id where one
        // exists.
        NutritionAveragesCard(
            modifier = Modifier,
            preferences = DailyLogPreferences.all,
            unit = UnitOfMeasurement.Metric,
            nutrientAverages = mapOf(
                "All Sets" to listOf(
                    AverageItem(
                        measure = Measure(
                            type = MeasureValue.Protein,
                            value = 150.0F
                        ),
                        goal = 200.0F,
                        change = 10.0F
                    ),
                    AverageItem(
                        measure = Measure(
                            type = MeasureValue.Fat,
                            value = 70.0F
                        ),
                        goal = 70.0F,
                        change = 5.21F
                    ),
                    AverageItem(
                        measure = Measure(
                            type = MeasureValue.Carbs,
                            value = 220.0F
                        ),
                        goal = 165.0F,
                        change = -3.0F
                    )
                ),
                "Set 1" to listOf(
                    AverageItem(
                        measure = Measure(
                            type = MeasureValue.Protein,
                            value = 170.0F
                        ),
                        goal = 200.0F,
                        change = 10.0F
                    ),
                    AverageItem(
                        measure = Measure(
                            type = MeasureValue.Fat,
                            value = 80.0F
                        ),
                        goal = 70.0F,
                        change = 5.21F
                    ),
                    AverageItem(
                        measure = Measure(
                            type = MeasureValue.Carbs,
                            value = 230.0F
                        ),
                        goal = 165.0F,
                        change = -3.0F
                    )
                ),

                )
        )
    }
}
