/*
 * Draws a fixed-size, tappable workout card whose colors and badge come from the given pillar. It
 * can show a remote graphic in the bottom-right corner, a title and up to three attribute rows. A
 * high-density flag, set from font scale or screen density, makes the card larger and moves the
 * order text from the top-right corner into the column under the badge. A complete workout shows a
 * dog-ear instead of the order text and gets a different click label. For accessibility, the child
 * semantics are replaced by one content description built from the same values.
 */
package com.norvorio.programenginesdk.uicomponents.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.theme.caption1
import com.norvorio.programenginesdk.theme.caption3
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.title3
import com.norvorio.programenginesdk.uicomponents.headers.TaskAttributeCell
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView
import com.norvorio.programenginesdk.uicomponents.misc.BadgeTag
import com.norvorio.programenginesdk.utils.withCapScaledSp

@Composable
fun WorkoutCardVertical(
    modifier: Modifier = Modifier,
    badge: Pillar,
    title: String = "",
    orderText: String = "",
    graphicUrl: String? = null,
    complete: Boolean,
    onClick: (() -> Unit)? = null,
    location: String? = null,
    startTime: String? = null,
    duration: String? = null,
    isWorkoutSmart: Boolean = false
) {
    // Each of these three fragments is used only in the content description, never as visible
    // text. A null value gives an empty string. A value gives a newline, its localized label and
    // the value, so a duration of "30 min" becomes "\n <label> 30 min".
    val finalDuration = if (duration != null) {
        "\n ${getString(sdkStrings, LocalizationKey.WorkoutDuration)} $duration"
    } else ""
    val finalLocation = if (location != null) {
        "\n ${getString(sdkStrings, LocalizationKey.WorkoutLocation)} $location"
    } else ""
    val finalStartTime = if (startTime != null) {
        "\n ${getString(sdkStrings, LocalizationKey.WorkoutStartTime)} $startTime"
    } else ""

    // The comparisons are strict, so a font scale of 1.2 sets the flag, while a density of exactly
    // 3.0 with a font scale of 1.0 does not. The flag picks the card size (200x240 dp against
    // 180x210 dp) and where the order text is drawn.
    val isHighDensity = LocalDensity.current.fontScale > 1.15f || LocalDensity.current.density > 3.0f
    // This becomes the clickable's onClickLabel, so assistive services describe the tap as opening
    // the summary for a complete workout and the details otherwise.
    val cardDescription = if (complete) {
        getString(sdkStrings, LocalizationKey.AdaOpenTheWorkoutSummary)
    } else {
        getString(sdkStrings, LocalizationKey.AdaOpenTheWorkoutDetails)
    }

    // The card is clickable even when onClick is null; a tap then does nothing.
    // clearAndSetSemantics drops the semantics of every child, so the string below is all that is
    // announced.
    Card(
        modifier = modifier
            .size(
                width = if (isHighDensity) 200.dp else 180.dp,
                height = if (isHighDensity) 240.dp else 210.dp
            )
            .clickable(
                onClickLabel = cardDescription,
                onClick = { onClick?.invoke() }
            )
            .clearAndSetSemantics {
                // With isWorkoutSmart true, a title of "Leg Day", a badge named "Strength",
                // complete true and an orderText of "Day 3", this gives "Leg Day\n Strength\n
                // completed\n Day 3". For other workouts, the three fragments are joined with
                // spaces even when some are empty. The order text is included even though a
                // complete card does not show it.
                this.contentDescription = "$title\n ${badge.name}${if (complete) "\n completed" else ""}" +
                        (if (!isWorkoutSmart) "\n $finalLocation $finalStartTime $finalDuration" else "") +
                        "\n $orderText"
            },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = getColor(sdkColors, badge.cardBackgroundColor),
        elevation = 4.dp
    ) {
        // Smart Workout Background Image
        if (isWorkoutSmart) {
            // This is drawn before the other content, so it sits behind the graphic and the text.
            SmartWorkoutVerticalBackground()
        }

        // The Box fills the card so that BottomEnd alignment puts the graphic in the card's
        // corner.
        Box(modifier = Modifier.fillMaxSize()) {
            if (graphicUrl != null) {
                // The 30 dp x offset pushes the image partly past the right edge. Only font scale,
                // not density, halves graphicScale.
                AsyncImageView(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(x = 30.dp)
                        .height(120.dp),
                    imageUrl = graphicUrl,
                    contentScale = ContentScale.Inside,
                    graphicScale = if (LocalDensity.current.fontScale > 1.15f) 0.5f else 1f
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Badge in upper left
            if (badge.isShowingLabel) {
                // The badge is shown only when the pillar asks for its label, so the column can
                // start directly with the title.
                BadgeTag(badge = badge)
            }

            // Order text below the badge on high density screens
            if (!complete) {
                // On an incomplete card, the order text appears here on high-density screens and
                // in the top-right corner otherwise, so it is shown once.
                if (isHighDensity) {
                    Text(
                        text = orderText,
                        color = getColor(sdkColors, "light_purple"),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.caption1.withCapScaledSp(1.5f)
                    )
                }
            }

            // Lower section with title and attributes
            Text(
                text = title,
                modifier = Modifier.weight(1f, fill = true),
                color = getColor(sdkColors, badge.cardPrimaryTextColor),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.title3.withCapScaledSp(1.5f)
            )

            // Cell attributes
            if (!isWorkoutSmart) {
                // Smart workouts have no attribute rows. Otherwise, each row appears only for a
                // non-null value, inside 80% of the column width.
                Column(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .fillMaxWidth(0.8f)
                ) {
                    // The icon and the text share the pillar's primary text color.
                    val textColor = getColor(sdkColors, badge.cardPrimaryTextColor)
                    if (location != null) {
                        TaskAttributeCell(
                            label = location,
                            icon = R.drawable.icon_gym,
                            iconColor = textColor,
                            textColor = textColor,
                            iconSize = 16.dp,
                            textStyle = MaterialTheme.typography.caption3.withCapScaledSp(1.5f)
                        )
                    }
                    if (startTime != null) {
                        TaskAttributeCell(
                            label = startTime,
                            icon = R.drawable.icon_clock,
                            iconColor = textColor,
                            textColor = textColor,
                            iconSize = 16.dp,
                            textStyle = MaterialTheme.typography.caption3.withCapScaledSp(1.5f)
                        )
                    }
                    if (duration != null) {
                        TaskAttributeCell(
                            label = duration,
                            icon = R.drawable.icon_stopwatch,
                            iconColor = textColor,
                            textColor = textColor,
                            iconSize = 16.dp,
                            textStyle = MaterialTheme.typography.caption3.withCapScaledSp(1.5f)
                        )
                    }
                }
            }
        }

        // Complete dog ear
        if (complete) {
            // A complete card never shows visible order text. An incomplete card at normal density
            // shows it in the top-right corner, with its first space turned into a line break, so
            // "Day 3" becomes "Day\n3".
            CompleteDogEar()
        } else if (!isHighDensity) {
            // Order text - top right
            Text(
                text = orderText.replaceFirst(" ", "\n"),
                modifier = Modifier
                    .padding(top = 10.dp, end = 12.dp)
                    .width(60.dp),
                color = getColor(sdkColors, "light_purple"),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.caption1
            )
        }
    }
}
