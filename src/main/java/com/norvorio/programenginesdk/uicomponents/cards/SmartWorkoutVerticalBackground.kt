/*
 * Fills its parent with a diagonal gradient from brandViolet to secondaryLightBlue, whose start
 * point is derived from the size that onSizeChanged stores in remembered state and that
 * recomposition then reads.
 */
package com.norvorio.programenginesdk.uicomponents.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import com.norvorio.programenginesdk.theme.brandViolet
import com.norvorio.programenginesdk.theme.secondaryLightBlue

@Suppress("MagicNumber")
@Composable
internal fun SmartWorkoutVerticalBackground(
    modifier: Modifier = Modifier
) {
    var height by remember { mutableIntStateOf(0) }
    var width by remember { mutableIntStateOf(0) }
    // The start sits at 20% of each dimension and Offset.Infinite resolves to the bottom-right
    // corner, so a 100 by 200 box runs from (20, 40) to (100, 200). Before measurement both are 0
    // and the start is the top-left corner.
    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { intSize ->
                height = intSize.height
                width = intSize.width
            }
            .background(
                Brush.linearGradient(
                    colors = listOf(brandViolet, secondaryLightBlue),
                    start = Offset(width * 0.2f, height * 0.2f),
                    end = Offset.Infinite,
                ),
            ),
    )
}
