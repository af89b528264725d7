/*
 * Shows a count as bold caption text in the on-primary colour, over a filled circle in the theme's
 * badge background colour, padded 4 dp at the start.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.util.weight

@Composable
fun CountBadge(
    modifier: Modifier = Modifier,
    count: String
) {
    val badgeBackground = SuApplicationTheme.elementColors.badgeBackground
    // The draw lambda is remembered per colour, so recomposition reuses it until the badge
    // background changes.
    val onDraw: DrawScope.() -> Unit = remember(badgeBackground) {
        {
            drawCircle(
                color = badgeBackground,
                radius = this.size.maxDimension / 1.3f
            )
        }
    }

    Text(
        text = count,
        style = MaterialTheme.typography.caption2.weight(FontWeight.W700),
        color = MaterialTheme.colors.onPrimary,
        modifier = modifier
            .padding(start = 4.dp)
            .drawBehind(onDraw)
    )
}
