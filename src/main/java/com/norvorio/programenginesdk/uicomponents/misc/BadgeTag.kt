/*
 * Renders a Pillar as a Pill, choosing the card or the details colour pair by isCard and resolving
 * both colours through getColor against sdkColors.
 */
package com.norvorio.programenginesdk.uicomponents.misc

import androidx.compose.runtime.Composable
import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.sdkColors

@Composable
fun BadgeTag(
    badge: Pillar,
    isCard: Boolean = true
) {
    // Because isCard defaults to true, callers get the card colours unless they pass false.
    val backgroundColor = if (isCard) {
        badge.cardLabelBackgroundColor
    } else {
        badge.detailsLabelBackgroundColor
    }
    val textColor = if (isCard) {
        badge.cardLabelTextColor
    } else {
        badge.detailsLabelTextColor
    }

    Pill(
        name = badge.name,
        textColor = getColor(sdkColors, textColor),
        backgroundColor = getColor(sdkColors, backgroundColor)
    )
}
