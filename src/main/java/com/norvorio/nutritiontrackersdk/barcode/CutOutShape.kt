/*
 * Builds a Compose shape covering the whole layout bounds except for a rounded square hole in the
 * centre. The full rectangle has the hole subtracted by a path difference, and the result is
 * returned as a generic outline.
 */
package com.norvorio.nutritiontrackersdk.barcode

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CutOutShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val outerRect = Rect(
            offset = Offset(0f, 0f),
            size = size
        )
        val outerPath = Path().apply {
            addRect(outerRect)
        }

        // The hole's side is 60% of the shorter dimension: for 400×600 the height is larger, so
        // rad = 400 × 0.6 = 240.
        val rad = if (size.height > size.width) {
            size.width * 0.6f
        } else {
            size.height * 0.6f
        }

        // A Rect built from a centre and a radius is a square of side 2 × radius, so halving rad
        // gives side rad, here 240×240 centred at (200, 300).
        val hollowRect = Rect(
            center = Offset(size.width / 2f, size.height / 2f),
            radius = rad / 2f
        )

        val hollowShape = Path().apply {
            addRoundRect(
                RoundRect(
                    rect = hollowRect,
                    cornerRadius = CornerRadius(16f, 16f)
                )
            )
        }

        val outlinePath = Path.combine(
            operation = PathOperation.Difference,
            path1 = outerPath,
            path2 = hollowShape
        )

        return Outline.Generic(outlinePath)
    }
}
