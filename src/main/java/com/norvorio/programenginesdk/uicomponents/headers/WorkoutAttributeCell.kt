/*
 * Draws one workout attribute as a tinted icon followed by a text label in a single horizontal
 * row. The row replaces its children's semantics with one content description, which defaults to
 * the label, so screen readers announce the cell as one item. Callers supply the drawable and both
 * colors.
 */
package com.norvorio.programenginesdk.uicomponents.headers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.theme.caption2

/**
 * Because contentDescription defaults to label, overriding it changes only what is announced,
 * never the visible text.
 */
@Composable
fun WorkoutAttributeCell(
    modifier: Modifier = Modifier,
    label: String,
    @DrawableRes icon: Int,
    iconColor: Color,
    textColor: Color,
    iconSize: Dp = 24.dp,
    textStyle: TextStyle = MaterialTheme.typography.caption2,
    contentDescription: String = label
) {
    // Vertical centering keeps the label aligned with the icon when iconSize differs from the
    // text's line height.
    Row(
        modifier = modifier.clearAndSetSemantics {
            // clear contents from children so only the content description is read
            this.contentDescription = contentDescription
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null description is safe to leave because the row's semantics already cover the
        // icon; the tint recolors the whole drawable with iconColor.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            colorFilter = ColorFilter.tint(iconColor)
        )
        // The 4.dp start padding is the only gap between icon and label, since the row uses Start
        // arrangement without spacing.
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = label,
            color = textColor,
            style = textStyle
        )
    }
}
