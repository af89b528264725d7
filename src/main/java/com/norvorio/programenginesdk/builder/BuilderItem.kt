/*
 * Draws a tappable card with an optional icon above a text label, for use in a builder list. The
 * caller owns selection: isSelected sets the fill, border and label weight, and onClick is passed
 * straight to the card, so the composable keeps no state of its own. The same flag and a spoken
 * description are also set in the card's semantics for screen readers.
 */
package com.norvorio.programenginesdk.builder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.brandAqua
import com.norvorio.programenginesdk.theme.brandDeepPurple
import com.norvorio.programenginesdk.theme.brandLightGrey
import com.norvorio.programenginesdk.theme.caption1
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkStrings

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BuilderItem(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    label: String,
    isSelected: Boolean,
    sectionTitle: String = "",
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    onClick: () -> Unit,
) {
    val snapHighlight = brandDeepPurple
    val deSelectedColor = brandLightGrey
    // In both states the border colour matches the fill (aqua when selected, light grey
    // otherwise), so the border does not stand out from the card.
    val border =
        BorderStroke(1.dp, if (isSelected) brandAqua else deSelectedColor)
    val shape = RoundedCornerShape(8.dp)
    val backgroundColor = if (isSelected) brandAqua else brandLightGrey

    // Screen readers hear the localized Workout word plus sectionTitle and the label.
    val adaSelected = getString(sdkStrings, LocalizationKey.Workout) + " " + sectionTitle + " " + label

    // The semantics are added to the caller's modifier, so its size, padding and other settings
    // still apply. With an empty sectionTitle the description is the Workout word, two spaces,
    // then the label.
    val semantics = modifier.semantics {
        this.contentDescription = adaSelected
        // Lets accessibility services announce whether this card is the selected one.
        this.selected = isSelected
    }

    Card(
        onClick = onClick,
        modifier = semantics,
        shape = shape,
        backgroundColor = backgroundColor,
        border = border,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontalAlignment
        ) {
            // When icon is null no image is drawn and the label sits at the top of the column.
            if (icon != null) {
                // Size is set before padding, so the 12dp start and top padding sits inside the
                // 36dp box: 36 - 12 leaves a 24dp image.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(36.dp)
                        .padding(start = 12.dp, top = 12.dp)
                )
            }
            // Copies the caption1 style and overrides only the weight and the size. The size stays
            // 14sp in both states and only the weight changes.
            MaterialTheme.typography.caption1.copy(
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                fontSize = 14.sp,
            ).let {
                Text(
                    text = label,
                    color = if (isSelected) brandDeepPurple else snapHighlight,
                    style = it,
                    modifier = Modifier.padding(12.dp)
                )
            }
        }
    }
}
