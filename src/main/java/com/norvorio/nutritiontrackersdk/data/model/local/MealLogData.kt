/*
 * Bundles meal log data: grouped macro goals, a water goal, four nullable meal slots, four
 * nullable slots of the remote response's YesterdayMeal type, and the plain numeric goal targets.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.data.model.remote.MealLogResponse

data class MealLogData(
    val macroGoals: MacroGoalGroup,
    val water: MacroGoal,
    val breakfast: FinderResult.Meal?,
    val lunch: FinderResult.Meal?,
    val dinner: FinderResult.Meal?,
    val snacks: FinderResult.Meal?,
    val yesterdayBreakfast: MealLogResponse.YesterdayMeal?,
    val yesterdayLunch: MealLogResponse.YesterdayMeal?,
    val yesterdayDinner: MealLogResponse.YesterdayMeal?,
    val yesterdaySnacks: MealLogResponse.YesterdayMeal?,
    val macroGoalValues: MacroGoalValues
) {
    /**
     * Six float targets kept apart from the goal groups; MealTemplateDetailData reuses this type,
     * so any change here reaches template details too.
     */
    data class MacroGoalValues(
        val caloriesGoal: Float,
        val carbsGoal: Float,
        val fatGoal: Float,
        val fiberGoal: Float,
        val proteinGoal: Float,
        val waterGoal: Float
    )
}
