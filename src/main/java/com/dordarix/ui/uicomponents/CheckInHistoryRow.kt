/*
 * Draws one tappable row in the check-ins history list for a single timestamp: a rounded gray box
 * with the full date on the left and, on the right, a time pill followed by a chevron. Both texts
 * come from the same epoch-millisecond `date`, formatted with the device's default locale and time
 * zone. When `isScreenEnlarged()` returns true, the row shortens the weekday and month names and
 * halves the end padding so the content takes less width. The caller supplies `onClick`, which
 * fires for a tap anywhere in the row.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.isScreenEnlarged
import com.dordarix.ui.util.weight
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * check-ins history row design.
 *
 * @param date check-in date and time stamp
 * @param onClick click callback
 */
@Composable
fun CheckInHistoryRow(
    modifier: Modifier = Modifier,
    date: Long,
    onClick: () -> Unit
) {
    // The clip comes before background and clickable, so both the fill and the ripple stay inside
    // the rounded shape. Merging descendants makes a screen reader announce the date and the time
    // as one item.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(54.dp)
            .clip(shape = RoundedCornerShape(10.dp))
            .background(
                color = SuApplicationTheme.colors.gray1
            )
            .clickable { onClick() }
            .semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.TopStart
    ) {
        // `SimpleDateFormat.format` takes a Long as epoch milliseconds. "EEEE, MMMM" gives full
        // weekday and month names and "EEE, MMM" gives three-letter forms. "dd" always pads the
        // day to two digits, so the fifth shows as "05".
        Text(
            text = SimpleDateFormat(
                if (isScreenEnlarged()) "EEE, MMM dd, yyyy" else "EEEE, MMMM dd, yyyy",
                Locale.getDefault()
            ).format(date),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme
                .typography
                .footnote
                .weight(
                    fontWeight = FontWeight.W400
                )
        )

        // Sits over the date text in the same Box, anchored to the end edge and vertically
        // centered.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = if (isScreenEnlarged()) 8.dp else 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A 45dp corner radius exceeds half the pill's height, so the ends render as full
            // semicircles.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = if (isScreenEnlarged()) 8.dp else 16.dp)
                    .clip(RoundedCornerShape(45.dp))
                    .background(
                        color = SuApplicationTheme.elementColors.historyCheckInPillBackground
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // "h:mm aa" gives a 12-hour clock with an unpadded hour, so 14:05 shows as "2:05
                // PM" in an English locale.
                Text(
                    text = SimpleDateFormat(
                        "h:mm aa",
                        Locale.getDefault()
                    ).format(date),
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                        .align(Alignment.Center),
                    color = SuApplicationTheme.elementColors.historyCheckInPillText,
                    style = MaterialTheme
                        .typography
                        .caption2
                        .weight(
                            fontWeight = FontWeight.W400
                        ),
                    textAlign = TextAlign.Center
                )
            }

            // The chevron has a null content description, so accessibility services skip it as
            // decoration.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(Alignment.End, false),
                tint = SuApplicationTheme.colors.gray6
            )
        }
    }
}

/**
 * Renders the row in the app theme with the current time and a click handler that does nothing.
 */
@Preview(name = "Day log row")
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
        CheckInHistoryRow(date = System.currentTimeMillis(), onClick = {})
    }
}
