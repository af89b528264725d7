/*
 * Enumerates the two tooltip alignment values, BottomCenter and TopCenter.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

enum class TooltipAlignment {
    BottomCenter,
    TopCenter,
}
