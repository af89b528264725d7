/*
 * Renders a "my goal" card: a heading above a rounded, clickable banner with an icon, a line of
 * text and a trailing chevron. GoalSection first picks the icon and the banner text from
 * goal.status, then lays everything out inside SuApplicationTheme. A tap anywhere on the banner
 * calls onClick, which does nothing by default. A preview composable feeds it a sample confirmed
 * goal.
 */
package com.dordarix.ui.goals

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarix.R
import com.dordarix.data.model.local.GoalInfo
import com.dordarix.data.model.local.GoalStatus
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.title2
import com.dordarix.ui.util.weight

@Composable
internal fun GoalSection(
    modifier: Modifier = Modifier,
    goal: GoalInfo,
    onClick: () -> Unit = {},
) {
    // Unconfirmed goals show a prompt to confirm them instead of the goal title.
    val iconResId =
        if (goal.status == GoalStatus.CONFIRMED) R.drawable.ic_flex else R.drawable.ic_handshake
    // Any status other than CONFIRMED takes the else branch, so the goal's own title is shown only
    // once the goal is confirmed.
    val text =
        if (goal.status == GoalStatus.CONFIRMED) goal.title else stringResource(R.string.time_to_confirm_your_goal)
    // Wrapping in SuApplicationTheme here means the MaterialTheme colors and typography below come
    // from that theme, even if the caller has not applied it.
    SuApplicationTheme {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Heading semantics let screen readers jump to this title as a section heading.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { heading() },
                text = stringResource(id = R.string.my_goal),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.title2.weight(
                    FontWeight.W700
                )
            )
            // Modifier order matters here. The top padding comes first, so the 10dp gap lies
            // outside the colored and clickable area. Clip comes before background and clickable,
            // so both the fill and the ripple get the 10dp rounded corners. defaultMinSize keeps
            // the banner at least 54dp tall but lets longer text make it taller. mergeDescendants
            // makes screen readers treat the icon, text and chevron as one element.
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .defaultMinSize(minHeight = 54.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colors.primary)
                .clickable { onClick() }
                .semantics(mergeDescendants = true) {},
                contentAlignment = Alignment.TopStart) {
                // The 16dp horizontal padding keeps the icon and chevron away from the rounded
                // edges.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .align(Alignment.Center),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The 0.9f weight here and the 0.1f weight on the chevron split the row's
                    // width. For example, a 300dp row less 32dp of padding leaves 268dp: about
                    // 241dp for icon and text and about 27dp for the chevron.
                    // wrapContentWidth(Start) keeps the icon and text at the left of their share.
                    Row(
                        modifier = Modifier
                            .weight(0.9f)
                            .align(Alignment.CenterVertically)
                            .wrapContentWidth(Alignment.Start),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The icon is decorative, since the text next to it carries the meaning,
                        // so it has no content description. Crop fills the 35dp square.
                        Image(
                            modifier = Modifier
                                .size(35.dp)
                                .align(Alignment.CenterVertically),
                            painter = painterResource(id = iconResId),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                        )
                        // The 16dp vertical padding on the text, rather than on the row, sets how
                        // tall the banner grows when the text wraps.
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 16.dp)
                                .padding(vertical = 16.dp),
                            text = text,
                            color = MaterialTheme.colors.onPrimary,
                            style = MaterialTheme.typography.body.weight(
                                FontWeight.W600
                            )
                        )
                    }
                    // wrapContentWidth(End) pushes the chevron to the right edge of its 10% share.
                    Icon(
                        modifier = Modifier
                            .weight(0.1f)
                            .align(Alignment.CenterVertically)
                            .wrapContentWidth(Alignment.End),
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        tint = MaterialTheme.colors.onPrimary
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
        // The status is CONFIRMED, so the preview shows the flex icon and this title. GoalSection
        // reads only title and status, so the blank fields do not affect it.
        GoalSection(
            goal = GoalInfo(
                id = "id",
                title = "Set your goal in order to see track data",
                description = "",
                status = GoalStatus.CONFIRMED,
                category = "",
                creationDate = "",
                targetDate = "",
                closedDate = "",
            )
        )
    }
}
