/*
 * Builds the marker a line chart shows when a point is tapped: a label bubble, a two-layer dot and
 * a vertical guideline, combined into a SuMarkerComponent. The isProgressDataBox flag picks the
 * label's background and text colors. The finished marker is remembered across recompositions, so
 * the chart keeps one instance until its components change.
 */
package com.dordarix.ui.progress

import android.graphics.Typeface
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.patrykandpatrick.vico.compose.component.lineComponent
import com.patrykandpatrick.vico.compose.component.overlayingComponent
import com.patrykandpatrick.vico.compose.component.shapeComponent
import com.patrykandpatrick.vico.compose.component.textComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.ShapeComponent
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.marker.Marker
import com.dordarix.ui.theme.SuApplicationTheme

@Composable
fun rememberMarker(
    isProgressDataBox: Boolean
): Marker {
    val labelBackgroundShape = Shapes.roundedCornerShape(25)

    // background of the value label shown when tapping line charts
    val backgroundColor = when (isProgressDataBox) {
        true -> SuApplicationTheme.elementColors.progressDataBoxDailyBackground
        false -> SuApplicationTheme.colors.primaryTheme
    }
    // Keyed on the color, so the shape component is rebuilt only when that color changes, not on
    // every recomposition.
    val backgroundComponent = remember(backgroundColor) {
        ShapeComponent(labelBackgroundShape, backgroundColor.toArgb())
    }
    val startComponent = textComponent(
        color = when (isProgressDataBox) {
            true -> SuApplicationTheme.elementColors.progressDataBoxDailyText
            false -> MaterialTheme.colors.onError
        },
        textSize = 13.sp,
        background = backgroundComponent,
        padding = MutableDimensions(8.5f, 2.5f, 8.5f, 2.5f),
        typeface = Typeface.DEFAULT_BOLD,
    )
    // Second label style: smaller, with no background, in the onBackground color.
    val endComponent = textComponent(
        color = MaterialTheme.colors.onBackground,
        textSize = 11.sp,
        padding = MutableDimensions(8.5f, 2.5f, 8.5f, 2.5f),
        typeface = Typeface.DEFAULT_BOLD,
    )
    // dot in the center of data point when tapping line charts
    val indicatorBackground = shapeComponent(shape = Shapes.pillShape, MaterialTheme.colors.onError)
    val indicatorForeground = shapeComponent(shape = Shapes.pillShape, MaterialTheme.colors.onSurface)
    // With the 18dp indicator size set below, the inner pill is inset 3dp from every edge, leaving
    // a 12dp dot inside a ring of the outer color.
    val indicator = overlayingComponent(
        outer = indicatorForeground,
        inner = indicatorBackground,
        innerPaddingAll = 3.dp
    )
    // the vertical line when tapping line charts
    val guideline = lineComponent(MaterialTheme.colors.onSurface, 3.dp)
    // The marker is rebuilt only when the label, indicator or guideline component changes;
    // otherwise the same instance is returned.
    return remember(startComponent, indicator, guideline) {
        object: SuMarkerComponent(
            startComponent,
            endComponent,
            indicator,
            guideline,
            isProgressDataBox
        ) {
            init {
                // Sets the dot's diameter in dp once, when the marker object is created.
                indicatorSizeDp = 18f
            }
        }
    }
}
