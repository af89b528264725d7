/*
 * Holds one day's log as an immutable value with optional fields. Body measurements and steps are
 * kept as strings, not numbers. Nutrition targets arrive in three forms: a list of macro goal
 * sets, one macro goal group and a separate water goal. Nutrient and other values arrive as lists
 * of averages.
 */
package com.dordarix.data.model.local

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet

/**
 * Every property defaults to null, so DailyLogData() alone is a valid empty log, and callers fill
 * or change fields with named arguments or copy.
 */
data class DailyLogData(
    val id: String? = null,
    val setId: Int? = null,
    val macroGoalSets: List<MacroGoalSet>? = null,
    val date: String? = null,
    val alcoholIntake: String? = null,
    val mealOut: String? = null,
    val waist: String? = null,
    val weight: String? = null,
    val sleep: String? = null,
    val steps: String? = null,
    val energyLevel: EnergyLevel? = null,
    val hungerLevel: HungerLevel? = null,
    val bowelMovement: BinaryOptionNullable? = null,
    val exerciseToday: BinaryOptionNullable? = null,
    val feelingToday: FeelingToday? = null,
    val positivesToday: String? = null,
    val dailyReflections: String? = null,
    val nutrientValues: List<AverageItem>? = null,
    val otherValues: List<AverageItem>? = null,
    val macroGoalGroup: MacroGoalGroup? = null,
    val waterMacroGoal: MacroGoal? = null,
    val workouts: List<WorkoutData>? = null,
)
