/*
 * Renders the "total this check-in" section as a heading followed by a grid of totals. The totals
 * are first filtered by measure type against the user's daily-log preferences. They are then
 * chunked into rows of one on an enlarged screen, or two otherwise, and each cell is drawn by
 * WeeklyCheckInTotalItem. Two private previews feed the section four identical alcohol totals,
 * with and without an average.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.MeasureValue
import com.dordarix.data.model.local.TotalThisCheckInItem
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.title2
import com.dordarix.ui.util.isScreenEnlarged
import com.dordarix.ui.util.weight

@Composable
fun WeeklyCheckInTotal(
    preferences: DailyLogPreferences,
    totalThisCheckIn: List<TotalThisCheckInItem>
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.total_this_check_in),
            modifier = Modifier
                .padding(bottom = 16.dp)
                .semantics {
                    // Marks the title as a heading for accessibility services, so users can jump
                    // to this section.
                    heading()
                },
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.title2
                .weight(FontWeight.W700)
        )
        // Keeps only alcohol, meals-out and exercise-time totals whose preference flag is true,
        // and drops every other measure type. If nothing survives, only the heading is shown.
        val filteredItems = totalThisCheckIn.filter { item ->
            when (item.measure.type) {
                is MeasureValue.Alcohol -> preferences.alcoholicBeverages
                is MeasureValue.MealsOut -> preferences.eatingOut
                is MeasureValue.ExerciseTime -> preferences.exercise
                else -> false
            }
        }
        // Loop over list of items taking 1 or 2 items at a time, depending on screen size
        filteredItems.chunked(
            if (isScreenEnlarged()) {
                1
            } else {
                // Example: five filtered items give chunks of 2, 2 and 1. The last row's right
                // cell then receives null from getOrNull(1), and the left item still takes half
                // the width because both cells have weight 1.
                2
            }
        )
            .forEach { pairs ->
                if (isScreenEnlarged()) {
                    WeeklyCheckInTotalItem(
                        modifier = Modifier
                            .fillMaxWidth(),
                        item = pairs[0]
                    )
                } else {
                    // Total this check-in items, two per row
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            9.dp
                        ),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Left
                        WeeklyCheckInTotalItem(
                            modifier = Modifier
                                .weight(1f),
                            item = pairs[0]
                        )
                        // Right
                        WeeklyCheckInTotalItem(
                            modifier = Modifier
                                .weight(1f),
                            item = pairs.getOrNull(1)
                        )
                    }
                }
            }
    }
}

@AppPreview
@Composable
private fun WeeklyCheckInTotalNoAvg() {
    SuApplicationTheme {
        // Four identical alcohol totals with no average and all preferences on, which fill two
        // complete rows.
        WeeklyCheckInTotal(
            preferences = createDailyLogPreferences(),
            totalThisCheckIn = List(4) {
                totalThisCheckIn()
            }
        )
    }
}

@AppPreview
@Composable
private fun WeeklyCheckInTotalAvg() {
    SuApplicationTheme {
        WeeklyCheckInTotal(
            preferences = createDailyLogPreferences(),
            totalThisCheckIn = List(4) {
                // Same layout as the previous preview, but each item carries an average of 0.2,
                // which totalThisCheckIn converts to Float.
                totalThisCheckIn(
                    average = 0.2
                )
            }
        )
    }
}

/**
 * Shared preview annotation so both previews use the same background-showing configuration.
 */
@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
private annotation class AppPreview

// Preview data: every total enabled, one alcohol total with an optional weekly average.
private fun createDailyLogPreferences() =
    DailyLogPreferences(alcoholicBeverages = true, eatingOut = true, exercise = true)

/**
 * Builds an alcohol total with a measure value of 1. The average is converted to Float, and a null
 * average stays null.
 */
private fun totalThisCheckIn(average: Double? = null) =
    TotalThisCheckInItem(MeasureValue(MeasureValue.Alcohol, 1f), average?.toFloat())
