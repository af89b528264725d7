/*
 * Draws a 60dp top bar for a daily log that shows the chosen day between back and forward arrows,
 * with a settings button on the right when a handler is given. The caller passes the day as a
 * string, which is parsed with the shared dateTimeFormatter. Taps are only reported through
 * callbacks: each arrow passes a direction flag, and the date text or calendar icon calls
 * onCalendarClick. The header keeps no state of its own, so the caller must pass a new dateString
 * to show another day.
 */
package com.dordarix.ui.dailylog

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.rounded.ChevronLeft
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.util.dateTimeFormatter
import com.dordarix.R
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.util.dailyLogDateFormatter
import com.dordarix.ui.util.toTimestamp
import com.dordarix.ui.util.weight
import java.time.LocalDate

/**
 * Passing null for onPreferencesClick hides the settings button entirely, rather than showing a
 * button that does nothing.
 */
@Composable
fun DailyLogHeader(
    modifier: Modifier = Modifier,
    dateString: String,
    onCalendarClick: () -> Unit = {},
    onPreferencesClick: (() -> Unit)? = null,
    onArrowClick: (isNextArrow: Boolean) -> Unit = {}
) {
    // dateString must match dateTimeFormatter. If it does not, LocalDate.parse throws a
    // DateTimeParseException while composing.
    val date = LocalDate.parse(dateString, dateTimeFormatter)
    // DateUtils.isToday works on epoch milliseconds and compares them with the device's current
    // day, so the LocalDate is first turned into a timestamp.
    val isToday = DateUtils.isToday(date.toTimestamp())
    val dateText =
        if (isToday) stringResource(R.string.today)
        else date.format(dailyLogDateFormatter)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(MaterialTheme.colors.background)
    ) {
        // The row takes 70% of the width and is centred. SpaceBetween pushes the two arrows to its
        // edges with the date block between them, which leaves the right-hand strip free for the
        // settings button.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(0.7f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The left arrow reports false, meaning the previous day.
            IconButton(
                {
                    onArrowClick(false)
                }, modifier = Modifier.align(Alignment.CenterVertically)
            ) {
                Icon(
                    Icons.Rounded.ChevronLeft,
                    stringResource(R.string.back),
                    tint = MaterialTheme.colors.onSurface
                )
            }
            // Because the click target is this whole row, tapping either the date text or the
            // calendar icon calls onCalendarClick.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = onCalendarClick),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = dateText,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 4.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body.weight(FontWeight.W500)
                )
                Icon(
                    Icons.Default.CalendarMonth,
                    stringResource(R.string.select_date),
                    tint = SuApplicationTheme.colors.primaryTheme,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
            // The right arrow reports true, meaning the next day.
            IconButton(
                onClick = {
                    onArrowClick(true)
                }, modifier = Modifier.align(Alignment.CenterVertically)
            ) {
                Icon(Icons.Rounded.ChevronRight, stringResource(R.string.forward_button))
            }
        }
        // The settings button is aligned to the Box's centre end, outside the 70% row, so it does
        // not shift the arrows or the date.
        if (onPreferencesClick != null) {
            IconButton(
                onPreferencesClick,
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                Icon(Icons.Rounded.Settings, stringResource(R.string.preferences))
            }
        }
    }
}

// The @Preview annotation tells Android Studio to render this Composable
// Only @Composable functions with no required parameters can be previewed.

@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
        // Passing today's date makes the header show the "today" string instead of a formatted
        // date. The empty lambda makes the settings button appear in the preview.
        DailyLogHeader(
            dateString = LocalDate.now().format(dateTimeFormatter),
            onPreferencesClick = {}
        )
    }
}
