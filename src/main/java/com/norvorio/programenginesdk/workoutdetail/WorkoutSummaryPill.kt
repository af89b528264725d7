/*
 * Draws a small rounded tag with an uppercased label and, when a click handler is given, an expand
 * or collapse arrow. With no label it lays out an empty block of the same minimum size instead.
 * The caller holds the isExpanded state and changes it in onClick, and this composable only
 * reflects it in the background colour and the arrow direction.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.theme.brandBlurple
import com.norvorio.programenginesdk.theme.brandWhite
import com.norvorio.programenginesdk.theme.cardTag
import com.norvorio.programenginesdk.theme.darkestGrey

@Composable
fun WorkoutSummaryPill(
    modifier: Modifier = Modifier,
    label: String? = null,
    onClick: (() -> Unit)? = null,
    isExpanded: Boolean = false
) {
    if (label == null) {
        // The placeholder builds a fresh Modifier, so any modifier passed by the caller is not
        // applied in this branch.
        Spacer(
            modifier = Modifier.size(
                width = 48.dp,
                height = 16.dp
            )
        )
    } else {
        // The caller's modifier comes first in the chain, so its own size or padding is applied
        // before the minimum size, centring and background added here.
        Row(
            modifier = modifier
                .defaultMinSize(
                    minWidth = 48.dp,
                    minHeight = 16.dp
                )
                .wrapContentHeight(align = Alignment.CenterVertically)
                .wrapContentWidth(align = Alignment.CenterHorizontally)
                .background(
                    color = if (isExpanded) darkestGrey else brandBlurple,
                    shape = RoundedCornerShape(16.dp)
                )
                .clickable{
                    // The safe call means a tap with no handler does nothing, though the row is
                    // still clickable.
                    onClick?.invoke()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.padding(
                    horizontal = 8.dp
                ),
                text = label.uppercase(),
                color = brandWhite,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.cardTag
            )

            // The arrow appears only when a handler exists, showing ExpandLess while expanded and
            // ExpandMore while collapsed.
            if (onClick != null) {
                Icon(
                    modifier = Modifier.padding(
                        end = 8.dp
                    ),
                    imageVector = if (isExpanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    tint = brandWhite,
                    contentDescription = null
                )
            }
        }
    }
}
