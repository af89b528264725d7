/*
 * Draws a weekly check-in footer row with a date range on the left and a status-dependent button
 * on the right. Each date shows its day number above its short month name, formatted with the
 * device's default locale and time zone. The button comes from `checkInStatus`: `Completed` and
 * `PendingReview` share a check-mark button whose click does nothing, `Pending` gets a primary
 * button that forwards to the optional callback, and any other status shows no button.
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.callout
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.util.weight
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * `dateFrom` and `dateTo` are read as epoch milliseconds through `Date`, so the day shown depends
 * on the device time zone.
 */
@Composable
fun CompleteCheckInFooter(
    dateFrom: Long,
    dateTo: Long,
    checkInStatus: CheckInStatus,
    onCheckInCompletedClick: (() -> Unit)? = null,
) {
    // `SpaceBetween` keeps the date group at the start and the button at the end, and the button's
    // `fillMaxWidth` then takes the remaining width after its 24dp start padding.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Merging descendants lets accessibility services read the whole range as one node; the
        // empty block adds no semantics of its own.
        Row(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            ) {
                // Day From...
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){

                    // The "dd" pattern always gives two digits, so day 5 shows as "05".
                    Text(
                        text = SimpleDateFormat("dd", Locale.getDefault()).format(Date(dateFrom)),
                        style = MaterialTheme.typography.callout,
                        color = MaterialTheme.colors.onBackground,
                    )

                    // The "MMM" pattern gives the locale's short month name, for example "Jan" in
                    // an English locale.
                    Text(
                        text = SimpleDateFormat("MMM", Locale.getDefault()).format(Date(dateFrom)),
                        style = MaterialTheme.typography.caption2.weight(FontWeight.W600),
                        color = SuApplicationTheme.colors.gray6,
                    )
                }

                // This column only holds the dash, with 5dp on each side; it uses the same callout
                // style as the day numbers so it lines up with them under the parent's Top
                // alignment.
                Column(
                    modifier = Modifier.padding(horizontal = 5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    Text(
                        text = "-",
                        style = MaterialTheme.typography.callout,
                        color = MaterialTheme.colors.onBackground,
                    )
                }

                // Day To...
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){

                    // The end date is formatted the same way and shows its own month, so a range
                    // that crosses months reads correctly.
                    Text(
                        text = SimpleDateFormat("dd", Locale.getDefault()).format(Date(dateTo)),
                        style = MaterialTheme.typography.callout,
                        color = MaterialTheme.colors.onBackground,
                    )

                    Text(
                        text = SimpleDateFormat("MMM", Locale.getDefault()).format(Date(dateTo)),
                        style = MaterialTheme.typography.caption2.weight(FontWeight.W600),
                        color = SuApplicationTheme.colors.gray6,
                    )
                }
            }

        // The `else` branch renders nothing, leaving only the date range for any status other than
        // the three handled.
        when(checkInStatus) {
            is CheckInStatus.Completed, is CheckInStatus.PendingReview -> {
                // One button serves both states and only its label differs; the empty `onClick`
                // makes it display-only.
                AppButton(
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp),
                    text = stringResource(if (checkInStatus is CheckInStatus.Completed) R.string.completed_check_in else R.string.under_coach_review),
                    contentColor = SuApplicationTheme.elementColors.checkInBtnText,
                    backgroundColor = SuApplicationTheme.colors.primaryVariantLightTheme,
                    iconResId = R.drawable.ic_check_mark,
                    onClick = {},
                )
            }
            is CheckInStatus.Pending -> {
                // Because of the safe call, a null `onCheckInCompletedClick` still gives a
                // tappable button that does nothing.
                AppButton(
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp),
                    text = stringResource(R.string.complete_check_in),
                    contentColor = MaterialTheme.colors.onPrimary,
                    backgroundColor = MaterialTheme.colors.primary,
                    onClick = { onCheckInCompletedClick?.invoke() },
                )
            }
            else -> {}
        }
    }
}

/**
 * The theme wraps an empty content lambda, so this preview draws nothing.
 */
@Composable
private fun CompleteCheckInFooterCompleted() {
    SuApplicationTheme {
    }
}

/**
 * Like the other previews, this one draws nothing inside the theme.
 */
@Composable
private fun CompleteCheckInFooterPendingReview() {
    SuApplicationTheme {
    }
}

/**
 * Empty theme content as well, so no footer is drawn here.
 */
@Composable
private fun CompleteCheckInFooterPending() {
    SuApplicationTheme {
    }
}
