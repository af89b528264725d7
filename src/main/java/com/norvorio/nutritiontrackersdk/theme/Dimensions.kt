package com.norvorio.nutritiontrackersdk.theme

import androidx.compose.ui.unit.Dp

/**
 * Global dimension values to be used across different composables.
 *
 * Provides consistent spacing and sizing values for UI components.
 */
data class Dimensions(
    val cornerSize: Dp,
    val buttonCornerSize: Dp,
    val addMealBtnHeight: Dp,
    val addMealCardSpacing: Dp,
    val addMealPaddingVertical: Dp,
    val addMealButtonSpacer: Dp,
    val waterBtnCornerSize: Dp,
    val waterBtnHeight: Dp,
    val waterBtnWidth: Dp,
    val waterBtnWidthImperial: Dp,
)
