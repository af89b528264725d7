/*
 * Groups sixteen colors into one value-compared data class: eight themed roles and a gray scale
 * that stops at gray8.
 */
package com.dordarix.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Every slot must be filled, because no field has a default.
 */
data class ExtendedColors(
        val primaryTheme: Color,
        val primaryLightTheme: Color,
        val primaryVariantTheme: Color,
        val primaryVariantLightTheme: Color,
        val secondaryTheme: Color,
        val secondaryVariantTheme: Color,
        val errorTheme: Color,
        val onBackgroundTheme: Color,
        val gray1: Color,
        val gray2: Color,
        val gray3: Color,
        val gray4: Color,
        val gray5: Color,
        val gray6: Color,
        val gray7: Color,
        val gray8: Color
)
