/*
 * Renders a tappable appointment card whose colours, badge and text styles come from the given
 * pillar. The public AppointmentCard turns an epoch-millisecond start into a formatted clock time
 * and an "M/dd" date. It also builds a localized description from the date, the location and an
 * optional staff name. It then passes these plain strings to the private overload. That overload
 * lays out the badge, the title and description, a circular staff avatar sized from the card's
 * measured width, and a row of time, duration and location cells, and adds a dog-ear when the
 * appointment is complete.
 */
package com.norvorio.programenginesdk.uicomponents.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getDefaultRegularFootnote
import com.norvorio.programenginesdk.theme.getSdkColors
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.getTitle3
import com.norvorio.programenginesdk.uicomponents.headers.TaskAttributeCell
import com.norvorio.programenginesdk.uicomponents.headers.WorkoutAttributeCell
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView
import com.norvorio.programenginesdk.uicomponents.misc.BadgeTag
import com.norvorio.programenginesdk.utils.TimeFormatter
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

/**
 * Takes already formatted strings, so all date and localization work stays in the public overload
 * below; every colour is looked up from the pillar's card palette through getSdkColors().
 */
@Composable
private fun AppointmentCard(
    modifier: Modifier = Modifier,
    pillar: Pillar,
    title: String = "",
    description: String = "",
    staffAvatarUrl: String? = null,
    startTime: String = "",
    duration: String = "",
    location: String = "",
    complete: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val density = LocalDensity.current
    // Holds the card width in dp (measured pixels divided by density); it starts at 0, so the
    // avatar has zero size until onGloballyPositioned reports a width and the changed state
    // triggers recomposition.
    var containerWidth by remember { mutableFloatStateOf(0f) }

    // The clickable modifier is always attached, but a tap only runs the callback when onClick is
    // non-null.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick?.invoke() }
            .onGloballyPositioned { coordinates ->
                containerWidth = coordinates.size.width / density.density
            },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = getSdkColors().getColor(pillar.cardBackgroundColor),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // The badge row appears only for pillars that ask for a label, so the spacedBy gap
            // below it appears only then too.
            if (pillar.isShowingLabel) {
                BadgeTag(pillar)
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This column and the avatar column each take weight 0.5f, so the row is split
                // evenly between text and avatar.
                Column(
                    modifier = Modifier.weight(0.5f).padding(end = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = getSdkColors().getColor(pillar.cardPrimaryTextColor),
                        style = MaterialTheme.typography.getTitle3()
                    )

                    // The fixed 80dp width makes long descriptions wrap within that width whatever
                    // width the column has.
                    Text(
                        text = description,
                        modifier = Modifier.width(80.dp).padding(top = 4.dp),
                        color = getSdkColors().getColor(pillar.cardSecondaryTextColor),
                        style = MaterialTheme.typography.getDefaultRegularFootnote()
                    )
                }

                // The avatar is converted from dp back to pixels, scaled to 35% and rounded before
                // converting to dp again. For example, a 1080px card at density 3 gives
                // containerWidth 360, then 3 × 360 × 0.35 = 378px, which is 126dp.
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Avatar size follows the measured card width
                    val avatarSize = with(density) { (density.density * containerWidth * 0.35f).roundToInt().toDp() }

                    // The image is cropped to fill the square and clipped to a circle;
                    // R.drawable.ic_avatar is passed as the placeholder.
                    AsyncImageView(
                        Modifier.size(avatarSize).clip(CircleShape).align(Alignment.Start),
                        staffAvatarUrl,
                        placeholder = R.drawable.ic_avatar,
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            // SpaceBetween spreads the three attribute cells across the width; each cell's
            // contentDescription puts a localized label before the shown value for accessibility.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                item {
                    TaskAttributeCell(
                        icon = R.drawable.icon_clock,
                        label = startTime,
                        iconColor = getSdkColors().getColor(pillar.cardPrimaryTextColor),
                        textColor = getSdkColors().getColor(pillar.cardSecondaryTextColor),
                        textStyle = MaterialTheme.typography.getDefaultRegularFootnote(),
                        contentDescription = "${getSdkStrings().getString(LocalizationKey.WorkoutStartTime)} $startTime",
                    )
                }

                item {
                    TaskAttributeCell(
                        icon = R.drawable.icon_stopwatch,
                        label = duration,
                        iconColor = getSdkColors().getColor(pillar.cardPrimaryTextColor),
                        textColor = getSdkColors().getColor(pillar.cardSecondaryTextColor),
                        textStyle = MaterialTheme.typography.getDefaultRegularFootnote(),
                        contentDescription = "${getSdkStrings().getString(LocalizationKey.WorkoutDuration)} $duration",
                    )
                }

                // An empty location is replaced by the localized Gym string, both in the visible
                // label and in the contentDescription.
                item {
                    WorkoutAttributeCell(
                        label = location.ifEmpty { getSdkStrings().getString(LocalizationKey.Gym) },
                        icon = R.drawable.icon_gym,
                        iconColor = getSdkColors().getColor(pillar.cardPrimaryTextColor),
                        textColor = getSdkColors().getColor(pillar.cardSecondaryTextColor),
                        textStyle = MaterialTheme.typography.getDefaultRegularFootnote(),
                        contentDescription = "${getSdkStrings().getString(LocalizationKey.WorkoutLocation)} ${location.ifEmpty { getSdkStrings().getString(LocalizationKey.Gym) }}",
                    )
                }
            }

        }

        // The dog-ear is composed after the Column as a second child of the Card's content, only
        // when complete is true.
        if (complete) {
            CompleteDogEar()
        }
    }
}

/**
 * The public entry point converts raw appointment data into display strings before delegating to
 * the private layout overload.
 */
@Composable
fun AppointmentCard(
    modifier: Modifier = Modifier,
    pillar: Pillar,
    title: String = "",
    staffName: String = "",
    staffAvatarUrl: String? = null,
    startDateTime: Long? = 0L,
    duration: String = "",
    location: String = "",
    complete: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // A null start falls back to 0, the epoch, and the instant is read in the device's default
    // time zone.
    val time = OffsetDateTime.ofInstant(Instant.ofEpochMilli(startDateTime ?: 0), ZoneId.systemDefault())
    val context = LocalContext.current
    // The time string uses whichever pattern TimeFormatter picks for the current context.
    val startTime = TimeFormatter.to12or24HourPattern(context).format(time)

    // Converting to the same default zone leaves the local date unchanged; "M/dd" formats 5 March
    // as "3/05".
    val date = DateTimeFormatter.ofPattern("M/dd").format(time.atZoneSameInstant(ZoneId.systemDefault()))


    // With a staff name, the template receives date, location and staffName in that order. Without
    // one, the without-coach template receives only date and location. String.format fills the
    // placeholders positionally, so each template must match its argument count.
    val description = when(staffName.isNotEmpty()) {
        true -> String.format(getSdkStrings().getString(LocalizationKey.AppointmentCardDescription), date, location, staffName)
        false -> String.format(getSdkStrings().getString(LocalizationKey.AppointmentCardDescriptionWithoutCoach), date, location)
    }

    AppointmentCard(
        modifier = modifier,
        pillar = pillar,
        title = title,
        description = description,
        staffAvatarUrl = staffAvatarUrl,
        startTime = startTime,
        duration = duration,
        location = location,
        complete = complete,
        onClick = onClick
    )
}
