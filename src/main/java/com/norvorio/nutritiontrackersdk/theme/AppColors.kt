/*
 * Lists the colour palettes that AppTheme pairs with a design.
 */
package com.norvorio.nutritiontrackersdk.theme

enum class AppColors {
    DefaultColors,
    JadeColors,
    BlurpleColors
}
