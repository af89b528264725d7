/*
 * Renders an appointment's header as a top-aligned column: an optional pillar badge, the title in
 * title3 style, then a row pairing the creator's circular avatar with a localized "added by"
 * caption. Data flows one way from the four parameters into child composables, and nothing is
 * remembered or held between recompositions.
 */
package com.norvorio.programenginesdk.uicomponents.headers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.theme.customDarkerGrey
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.title3
import com.norvorio.programenginesdk.theme.caption1
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView
import com.norvorio.programenginesdk.uicomponents.misc.BadgeTag

@Composable
fun AppointmentHeader(
    title: String,
    creator: String,
    creatorAvatarUrl: String,
    badge: Pillar,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The badge is drawn only when the pillar's isShowingLabel is true, but the 16dp spacer
        // below is always emitted, so a hidden badge still leaves a gap above the title.
        if (badge.isShowingLabel)
            BadgeTag(badge, false)
        Spacer(Modifier.height(16.dp))
        Text(
            text = title,
            style = MaterialTheme.typography.title3
        )
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The avatar is sized to 26dp and clipped to a circle, and its content description is
            // the creator string followed by " Logo".
            AsyncImageView(
                Modifier
                    .align(Alignment.CenterVertically)
                    .size(26.dp)
                    .clip(CircleShape),
                creatorAvatarUrl,
                contentDescription = "$creator Logo"
            )
            // The caption is the localized AppointmentDetailsAddedBy string, a space, then the
            // creator. The 8dp start padding separates it from the avatar, and both children are
            // centered vertically even though the row itself aligns to the top.
            Text(
                text = sdkStrings.getString(LocalizationKey.AppointmentDetailsAddedBy) + " $creator",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
                color = customDarkerGrey,
                style = MaterialTheme.typography.caption1
            )
        }
    }
}
