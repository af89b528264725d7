/*
 * Pairs one meal template with the numeric goal targets defined in MealLogData.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

data class MealTemplateDetailData(
    val mealTemplate: FinderResult.MealTemplate,
    val macroGoalValues: MealLogData.MacroGoalValues
)
