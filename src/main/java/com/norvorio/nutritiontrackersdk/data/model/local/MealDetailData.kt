/*
 * Holds one FinderResult.Meal together with a MacroGoalGroup as one value.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

data class MealDetailData(
    val meal: FinderResult.Meal,
    val macroGoals: MacroGoalGroup
)
