/*
 * Draws the progress screen's user header: a circular profile picture on the left, and to its
 * right the full name over an optional member-since line. The profile's start date string is
 * parsed with checkInDateFormatter and then reformatted with userProfileMonthYearFormatter. A null
 * start date hides the second line, leaving only the name.
 */
package com.dordarix.ui.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.title2
import com.dordarix.ui.uicomponents.AsyncImageView
import com.dordarix.ui.util.checkInDateFormatter
import com.dordarix.ui.util.userProfileMonthYearFormatter
import com.dordarix.ui.util.weight
import java.time.LocalDate

@Composable
fun ProgressUserInfo(user: ProfileInfo.UserProfile) {
    // A null startDate yields null here, while a string not matching checkInDateFormatter makes
    // LocalDate.parse throw DateTimeParseException during composition.
    val startDate = user.startDate?.let {
        LocalDate.parse(
            it,
            checkInDateFormatter
        )
    }
    // The box has a fixed 116dp height. The 94dp image plus its 4dp start padding ends at 98dp,
    // leaving a 14dp gap before the text column's 112dp start padding.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp)
            .height(116.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is clipped to a circle and vertically centred; the profile's placeholder is
        // passed along with the picture URL.
        AsyncImageView(
            modifier = Modifier
                .padding(start = 4.dp)
                .size(94.dp)
                .clip(CircleShape)
                .align(Alignment.CenterStart),
            imageUrl = user.profilePicUrl,
            contentDescription = stringResource(id = R.string.user_picture),
            placeholder = user.profilePicPlaceholder
        )
        // Merging descendant semantics lets accessibility services read the name and member-since
        // text as one node.
        Column(
            modifier = Modifier
                .padding(start = 112.dp)
                .align(Alignment.CenterStart)
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = user.fullName,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.title2.weight(FontWeight.W600)
            )
            // This block is only emitted when parsing produced a date, so users without a start
            // date show just their name.
            startDate?.let {
                // The label is the localized prefix, one space, then the month-year text; the let
                // only passes the formatter through to format.
                val memberSinceLabel =
                    stringResource(id = R.string.member_since) + " " + userProfileMonthYearFormatter.let { formatter ->
                        startDate.format(
                            formatter
                        )
                    }
                Text(
                    text = memberSinceLabel,
                    color = SuApplicationTheme.colors.gray6,
                    style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
                )
            }
        }
    }
}

@Composable
@Preview(name = "Mobile Screen", device = Devices.PIXEL, showBackground = true)
private fun DefaultPreview() {
    SuApplicationTheme {

    }
}
