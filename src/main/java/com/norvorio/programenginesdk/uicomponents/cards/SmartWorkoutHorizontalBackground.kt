/*
 * Fills its parent with a top-to-bottom gradient from brandViolet to secondaryLightBlue. The Box
 * writes its measured size into remembered state through onSizeChanged. The gradient's end row is
 * read from that state, so it spans the real height only after the first size change triggers
 * recomposition.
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import com.norvorio.programenginesdk.theme.brandViolet
import com.norvorio.programenginesdk.theme.secondaryLightBlue

@Suppress("MagicNumber")
@Composable
internal fun SmartWorkoutHorizontalBackground(
    modifier: Modifier = Modifier
) {
    // Starts at 0, so the first composition draws the gradient with endY at 0 until onSizeChanged
    // supplies the measured height.
    var height by remember { mutableIntStateOf(0) }
    var width by remember { mutableIntStateOf(0) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { intSize ->
                height = intSize.height
                width = intSize.width
            }
            .background(
                Brush.verticalGradient(
                    colors = listOf(brandViolet, secondaryLightBlue),
                    startY = 0F,
                    endY = height.toFloat(),
                ),
            ),
    )
}
