// Stands in for vico's compose-m2 module (com.patrykandpatrick.vico:compose-m2), which is not served.
// It only builds a ChartStyle of vico's served compose module from the Material 2 theme colours.
package com.patrykandpatrick.vico.compose.m2.style

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.patrykandpatrick.vico.compose.style.ChartStyle

private const val GUIDELINE_ALPHA = 0.2f
private const val AXIS_LINE_ALPHA = 0.4f

/**
 * A [ChartStyle] coloured from [MaterialTheme]: axis labels, guidelines and lines in onBackground
 * shades, and the entity (series) colours given, by default primary then secondary.
 */
@Composable
fun m2ChartStyle(
    axisLabelColor: Color = MaterialTheme.colors.onBackground,
    axisGuidelineColor: Color = MaterialTheme.colors.onBackground.copy(alpha = GUIDELINE_ALPHA),
    axisLineColor: Color = MaterialTheme.colors.onBackground.copy(alpha = AXIS_LINE_ALPHA),
    entityColors: List<Color> = listOf(MaterialTheme.colors.primary, MaterialTheme.colors.secondary),
    elevationOverlayColor: Color = MaterialTheme.colors.onSurface,
): ChartStyle = remember(axisLabelColor, axisGuidelineColor, axisLineColor, entityColors, elevationOverlayColor) {
    ChartStyle.fromColors(
        axisLabelColor = axisLabelColor,
        axisGuidelineColor = axisGuidelineColor,
        axisLineColor = axisLineColor,
        entityColors = entityColors,
        elevationOverlayColor = elevationOverlayColor,
    )
}
