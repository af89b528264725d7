/*
 * Renders a tappable, rounded status row for one check-in in one of three states: completed, due
 * today, or due in the future. The check-in's dateTo epoch millis is first turned into a local
 * date and a day count. From these a single NextCheckIn state is chosen, and every colour, label
 * and trailing element is picked from that state. Rows that are not completed show the label with
 * a pill holding the due date, while completed rows show a check icon instead. The private
 * previews build timestamps relative to the current time so that each state can be seen.
 */
package com.dordarix.ui.coach

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.data.model.local.CheckInInfo
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.util.nextCheckInDayMonthFormatter
import com.dordarix.ui.util.weight
import com.dordarix.ui.weeklycheckin.CheckInStatus
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * All date math reads the device clock and default zone during composition, so the state only
 * refreshes when the row recomposes.
 */
@Composable
fun NextCheckInRow(
    modifier: Modifier = Modifier,
    checkIn: CheckInInfo,
    onClick: (() -> Unit)? = null,
) {
    val dateTo = checkIn.dateTo
    // A null dateTo leaves both date and dueInDays null, so the row falls through to Future, shows
    // a zero count and leaves the date pill empty.
    val date = dateTo?.let { millis ->
        Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
    }
    // This is the total number of days to the due date. A date one month and three days ahead
    // gives the full day count, and a past date gives a negative count.
    val dueInDays = date?.let { d -> ChronoUnit.DAYS.between(LocalDate.now(), d).toInt() }

    // Overdue check-ins are shown as due today
    val nextCheckIn = when {
        // A submission timestamp outranks any date check, so a check-in submitted early reads as
        // completed before its dateTo.
        checkIn.dateSubmitted != null -> NextCheckIn.Completed
        (dateTo?.let { DateUtils.isToday(it) } == true) || (dueInDays ?: 0) < 0 -> NextCheckIn.Today
        else -> NextCheckIn.Future
    }

    // Each colour is chosen per state, but the outer border colour below is shared by all three
    // states.
    val containerBackgroundColor = when (nextCheckIn) {
        NextCheckIn.Completed -> SuApplicationTheme.colors.primaryVariantLightTheme
        NextCheckIn.Today -> MaterialTheme.colors.primary
        NextCheckIn.Future -> MaterialTheme.colors.onPrimary
    }

    val containerBorderColor = SuApplicationTheme.colors.gray3

    val textColor = when (nextCheckIn) {
        NextCheckIn.Completed -> SuApplicationTheme.elementColors.checkInBtnText
        NextCheckIn.Today -> MaterialTheme.colors.onPrimary
        NextCheckIn.Future -> SuApplicationTheme.elementColors.btnDefaultText
    }

    val checkInDateTextColor = when (nextCheckIn) {
        NextCheckIn.Completed -> MaterialTheme.colors.onBackground
        NextCheckIn.Today -> MaterialTheme.colors.onBackground
        NextCheckIn.Future -> SuApplicationTheme.colors.secondaryVariantTheme
    }

    // Only PendingReview gets the review label. Every other status on a submitted check-in gets
    // the generic completed label.
    val checkInText = when (nextCheckIn) {
        NextCheckIn.Completed -> stringResource(
            if (checkIn.status == CheckInStatus.PendingReview) {
                R.string.under_coach_review
            } else {
                R.string.check_in_completed
            }
        )
        NextCheckIn.Today -> stringResource(R.string.due_today) + "!"
        // The count is both the plural selector and the format argument. For example, a dueInDays
        // of 3 picks the form for 3 and inserts 3.
        NextCheckIn.Future -> pluralStringResource(R.plurals.due_in_x_days, dueInDays ?: 0, dueInDays ?: 0)
    }

    // Clipping comes before the border and background so that both follow the 10dp rounded shape.
    // Without an onClick, a tap does nothing. Merging descendants lets accessibility services read
    // the label and the date as one element.
    Box(contentAlignment = Alignment.TopStart,
        modifier = modifier
            .defaultMinSize(minWidth = 0.dp, minHeight = 54.dp)
            .clip(RoundedCornerShape(10.dp))
            .border(BorderStroke(1.dp, containerBorderColor), RoundedCornerShape(10.dp))
            .background(containerBackgroundColor)
            .clickable { onClick?.invoke() }
            .semantics(mergeDescendants = true) {}
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = 24.dp, end = 16.dp),
        ) {
            // The label and the date pill each take weight 1f, so they split the row in half, and
            // the label is pinned to the start of its half.
            Text(
                text = checkInText,
                style = MaterialTheme.typography.body.weight(FontWeight.W600),
                color = textColor,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .wrapContentWidth(Alignment.Start)
            )

            if (nextCheckIn != NextCheckIn.Completed) {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .wrapContentWidth(Alignment.End)
                        .clip(RoundedCornerShape(45.dp))
                        .background(MaterialTheme.colors.background)
                        .border(BorderStroke(1.dp, SuApplicationTheme.colors.gray2), RoundedCornerShape(45.dp))
                ) {
                    date?.format(nextCheckInDayMonthFormatter)?.let {
                        Text(
                            text = it,
                            style = MaterialTheme.typography.caption2.weight(FontWeight.W600),
                            color = checkInDateTextColor,
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                        )
                    }
                }
            } else {
                // With no weight set, the icon takes only its own width beside the weighted label.
                // Its description is null because the merged label already states the outcome.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentWidth(Alignment.End),
                    tint = textColor,
                )
            }
        }
    }
}

/**
 * A submission time set one day ahead selects Completed, and status Completed then picks the
 * generic completed label with the check icon.
 */
@Preview
@Composable
private fun NextCheckInRowCompletedPreview() {
    SuApplicationTheme {
        NextCheckInRow(
            checkIn = CheckInInfo(
                id = "", status = CheckInStatus.Completed,
            ).run { copy(
                dateFrom =  System.currentTimeMillis(),
                dateTo = System.currentTimeMillis() + (24 * 60 * 60 * 1000 * 2),
                dateSubmitted = System.currentTimeMillis() + (24 * 60 * 60 * 1000),
            ) })
    }
}

/**
 * A dateTo equal to the current time makes isToday true, so this shows the due-today label on the
 * primary background, provided the default CheckInInfo has no submission time.
 */
@Preview
@Composable
private fun NextCheckInRowTodayPreview() {
    SuApplicationTheme {
        NextCheckInRow(
            checkIn = CheckInInfo(
                id = "", status = CheckInStatus.Completed,
            ).run { copy(
                dateFrom =  System.currentTimeMillis() - (24 * 60 * 60 * 1000),
                dateTo = System.currentTimeMillis(),
            ) })
    }
}

/**
 * A dateTo three days ahead (3 × 86,400,000 ms, which fits in Int) normally gives a dueInDays of
 * 3. The row then shows the three-day plural label and the date pill.
 */
@Preview
@Composable
private fun NextCheckInRowFuturePreview() {
    SuApplicationTheme {
        NextCheckInRow(
            checkIn = CheckInInfo(
                id = "", status = CheckInStatus.Completed,
            ).run { copy(
                dateFrom =  System.currentTimeMillis() + (24 * 60 * 60 * 1000 * 2),
                dateTo = System.currentTimeMillis() + (24 * 60 * 60 * 1000 * 3),
            ) })
    }
}

@Preview
@Composable
private fun NextCheckInRowFutureDarkPreview() {
    SuApplicationTheme {
        NextCheckInRow(
            checkIn = CheckInInfo(
                id = "", status = CheckInStatus.Completed,
            ).run { copy(
                dateFrom =  System.currentTimeMillis() + (24 * 60 * 60 * 1000 * 2),
                dateTo = System.currentTimeMillis() + (24 * 60 * 60 * 1000 * 3),
            ) })
    }
}
