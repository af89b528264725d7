/*
 * Draws a fixed-size vertical appointment card with Jetpack Compose. The first overload takes
 * ready-made strings and builds one accessibility description from them. It then fills a Card with
 * three children: a Box holding the staff avatar at the bottom end, a Column with an optional
 * badge, the title and attribute rows, and finally either a dog-ear or the order text. The second
 * overload turns an epoch-millisecond start time into a clock string and fills in a default coach
 * name and location before delegating to the first. The card size and avatar offset come from
 * file-private constants.
 */
package com.norvorio.programenginesdk.uicomponents.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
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
import com.norvorio.programenginesdk.theme.getSdkColors
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.title3
import com.norvorio.programenginesdk.uicomponents.headers.WorkoutAttributeCell
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView
import com.norvorio.programenginesdk.uicomponents.misc.BadgeTag
import com.norvorio.programenginesdk.utils.TimeFormatter
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Appointment card with a fixed size of [CARD_WIDTH] x [CARD_HEIGHT].
 */
@Composable
fun AppointmentCardVertical(
    modifier: Modifier = Modifier,
    badge: Pillar,
    title: String = "",
    orderText: String = "",
    staffAvatarUrl: String? = null,
    complete: Boolean = false,
    onClick: (() -> Unit)? = null,
    location: String = "",
    startTime: String = "",
    duration: String = ""
) {
    // Each localized label is looked up only when its value is non-empty; an empty value leaves
    // both label and value blank, but its line still appears in the description.
    val durationA11y = if (duration.isNotEmpty()) getSdkStrings().getString(LocalizationKey.WorkoutDuration) else ""
    val locationA11y =
        if (location.isNotEmpty()) getSdkStrings().getString(LocalizationKey.WorkoutLocation) else ""
    val startTimeA11y =
        if (startTime.isNotEmpty()) getSdkStrings().getString(LocalizationKey.WorkoutStartTime) else ""

    // When complete, the literal "completed" takes the place of the order text in the spoken
    // description.
    val completeA11yText = if (complete) {
        "\n completed"
    } else "\n$orderText"
    // Example: title "Leg Day", orderText "1 of 3", location "Gym", other values empty gives "Leg
    // Day\n1 of 3\n<location label> Gym\n \n ".
    val a11yText = "$title$completeA11yText\n$locationA11y $location\n$startTimeA11y $startTime\n$durationA11y $duration"
    // clearAndSetSemantics drops the semantics of every child, so screen readers announce only
    // a11yText. The size call fixes the card at CARD_WIDTH by CARD_HEIGHT whatever the content.
    val a11yModifier = modifier
        .size(CARD_WIDTH, CARD_HEIGHT)
        .clearAndSetSemantics {
            contentDescription = a11yText
        }

    // The click handler is attached regardless of onClick; with a null onClick a tap does nothing.
    Card(
        a11yModifier.clickable { onClick?.invoke() },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = getSdkColors().getColor(badge.cardBackgroundColor),
        elevation = 4.dp,
    ) {
        // The vertical padding keeps the bottom-end avatar 16dp above the card's bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Example: a fontScale of 1.3 gives a graphicScale of 0.5, while 1.0 or 1.15 gives 1.
            val fontScale = LocalDensity.current.fontScale
            val minFontScale = 0.5f
            val maxFontScale = 1f
            // Shrink the avatar when large font scales are in use
            val imageHeightFactor = if (fontScale > 1.15f) minFontScale else maxFontScale
            // The 10dp x offset moves the 80dp circular avatar right of the Box's end edge; the
            // drawable resource is passed as the placeholder.
            AsyncImageView(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(x = CARD_IMG_OFFSET)
                    .size(80.dp)
                    .clip(CircleShape),
                imageUrl = staffAvatarUrl,
                placeholder = R.drawable.ic_avatar,
                contentScale = ContentScale.Fit,
                graphicScale = imageHeightFactor
            )
        }
        // The Column is padded 16dp on every side. Because the title has weight(1f), it takes the
        // height left over and pushes the attribute rows toward the bottom.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The badge tag is drawn only when the pillar says its label should be shown.
            if (badge.isShowingLabel) {
                BadgeTag(badge = badge)
            }
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = getSdkColors().getColor(badge.cardPrimaryTextColor),
                style = MaterialTheme.typography.title3,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            // This column is limited to 80% of the content width.
            Column(
                Modifier
                    .padding(vertical = 4.dp)
                    .fillMaxWidth(0.8f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The same pillar text colour is used for the icon and the label of every
                // attribute row.
                val primaryTextColor = getSdkColors().getColor(badge.cardPrimaryTextColor)

                // The location, start time and duration rows follow the same order as the spoken
                // description, and each appears only when its string is non-empty.
                if(location.isNotEmpty()) {
                    WorkoutAttributeCell(
                        label = location,
                        icon = R.drawable.icon_gym,
                        textColor = primaryTextColor,
                        iconColor = primaryTextColor,
                        iconSize = 16.dp,
                        textStyle = MaterialTheme.typography.caption3,
                    )
                }

                if(startTime.isNotEmpty()) {
                    WorkoutAttributeCell(
                        label = startTime,
                        icon = R.drawable.icon_clock,
                        textColor = primaryTextColor,
                        iconColor = primaryTextColor,
                        iconSize = 16.dp,
                        textStyle = MaterialTheme.typography.caption3,
                    )
                }

                if(duration.isNotEmpty()) {
                    WorkoutAttributeCell(
                        label = duration,
                        icon = R.drawable.icon_stopwatch,
                        textColor = primaryTextColor,
                        iconColor = primaryTextColor,
                        iconSize = 16.dp,
                        textStyle = MaterialTheme.typography.caption3,
                    )
                }
            }

        }

        // When not complete, the order text is split at its first space onto two lines, so "1 of
        // 3" becomes "1\nof 3", right-aligned in a 60dp box.
        if (complete) {
            CompleteDogEar()
        } else {
            Text(
                modifier = Modifier
                    .padding(top = 10.dp, end = 12.dp)
                    .width(60.dp),
                text = orderText.replaceFirst(" ", "\n"),
                color = getSdkColors().getColor("light_purple"),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.caption1
            )
        }
    }
}

@Composable
fun AppointmentCardVertical(
    modifier: Modifier = Modifier,
    badge: Pillar,
    title: String = "",
    orderText: String = "",
    staffName: String = "",
    staffAvatarUrl: String? = null,
    startDateTime: Long? = 0L,
    duration: String = "",
    location: String = "",
    complete: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // A null startDateTime falls back to 0, the epoch, and the instant is converted in the
    // device's default zone.
    val startLocalDateTime = OffsetDateTime.ofInstant(Instant.ofEpochMilli(startDateTime ?: 0L), ZoneId.systemDefault())
    val context = LocalContext.current
    // The formatter is taken from TimeFormatter using the current context and is applied to the
    // zoned start time.
    val startTime = TimeFormatter.to12or24HourPattern(context).format(startLocalDateTime)
    // The localized format string gets the title and the staff name. An empty staffName is
    // replaced by the default coach string.
    val titleText = String.format(
        getSdkStrings().getString(LocalizationKey.AppointmentPTorFCTitle),
        title,
        staffName.ifEmpty { getSdkStrings().getString(LocalizationKey.AppointmentDetailsDefaultCoach) }
    )
    // An empty location is replaced by the localized gym string, so the location row shows unless
    // that string is empty too.
    val locationText = location.ifEmpty { getSdkStrings().getString(LocalizationKey.Gym) }

    AppointmentCardVertical(
        modifier = modifier,
        badge = badge,
        title = titleText,
        orderText = orderText,
        staffAvatarUrl = staffAvatarUrl,
        complete = complete,
        onClick = onClick,
        location = locationText,
        startTime = startTime,
        duration = duration
    )
}

/**
 * These dimensions are applied through size() in the first overload, so the card never grows with
 * its content.
 */
private val CARD_WIDTH = 180.dp
private val CARD_HEIGHT = 210.dp
private val CARD_IMG_OFFSET = 10.dp
