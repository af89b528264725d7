/*
 * Display data for one macronutrient: value and goal as text, numeric progress, unit, and Compose
 * colors.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

import androidx.compose.ui.graphics.Color

data class MacroGoal(
    val label: String,
    val value: String,
    val goal: String,
    val progress: Float,
    val color: Color,
    val background: Color,
    val unit : String
)
