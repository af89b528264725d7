package com.norvorio.nutritiontrackersdk.theme

import androidx.compose.ui.text.TextStyle

// Text styles used by the nutrition tracker components.
data class DesignStyles(
    // Base btn of Add meal card
    val addMealCardBtn: TextStyle,
    val addMealCardLabel: TextStyle,
    val addMealCardContentLabel: TextStyle,
    val addMealCardContentBtn: TextStyle,
    val nutrientValue: TextStyle,
    val nutrientLabel: TextStyle,
    val mealLogActionBtn: TextStyle,
    val waterBtnValue: TextStyle,
    val waterBtnUnit: TextStyle,
    val macroCellLabel: TextStyle,
    val macroCellValue: TextStyle,
    val macroCellGoal: TextStyle
)
