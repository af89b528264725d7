/*
 * Holds a tooltip popup's placement as an integer offset, an alignment and a horizontal center,
 * defaulting to zero and TopCenter.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.ui.unit.IntOffset

data class TooltipPopupPosition(
    val offset: IntOffset = IntOffset(0, 0),
    val alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    val centerPositionX: Float = 0f
)
