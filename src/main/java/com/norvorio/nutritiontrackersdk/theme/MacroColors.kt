/*
 * Groups a foreground color and a paired background color for each of six macro values.
 */
package com.norvorio.nutritiontrackersdk.theme

import androidx.compose.ui.graphics.Color

/**
 * Being a data class, copy() can change single colors.
 */
data class MacroColors(
    val macroCalories: Color,
    val macroCaloriesBkg: Color,
    val macroCarbs: Color,
    val macroCarbsBkg: Color,
    val macroFat: Color,
    val macroFatBkg: Color,
    val macroProtein: Color,
    val macroProteinBkg: Color,
    val macroFiber: Color,
    val macroFiberBkg: Color,
    val macroWater: Color,
    val macroWaterBkg: Color,
)
