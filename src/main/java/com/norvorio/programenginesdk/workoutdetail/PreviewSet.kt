/*
 * Draws a one-line workout-section label: a 16 dp dot tinted with the pillar's card background
 * color, then a badge showing the given name in upper case. The whole row's semantics are replaced
 * by one spoken label, so the dot and the badge text are not announced on their own.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getSdkColors
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.uicomponents.misc.BadgeTag

import java.util.Locale

@Composable
fun PreviewSet(modifier: Modifier = Modifier, name: String, badge: Pillar) {
    // The spoken label joins the localized section word with the raw name, not the upper-cased
    // one. For the name "Core", a screen reader hears the section word, a comma, then "Core".
    val accessibilityLabel =
        getString(getSdkStrings(), LocalizationKey.AdaWorkoutSection) + ", " + name
    // Clearing the child semantics here keeps the badge text from being read a second time, in
    // capitals.
    val clearAndSetSemantics = modifier.clearAndSetSemantics {
        contentDescription = accessibilityLabel
    }
    Row(
        modifier = clearAndSetSemantics,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Small colored dot in the pillar's card color
        Box(
            modifier = Modifier
                .size(16.dp)
                .clip(CircleShape)
                .background(getColor(getSdkColors(), badge.cardBackgroundColor))
        )
        Box(
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 0.dp
            )
        ) {
            // Passes a copy of the pillar whose first constructor property is replaced by the
            // name, upper-cased with the device's default locale. Because of that locale, the
            // badge text can differ between devices for the same name.
            BadgeTag(
                badge.copy(name.uppercase(Locale.getDefault())),
                isCard = false,
            )
        }
    }
}
