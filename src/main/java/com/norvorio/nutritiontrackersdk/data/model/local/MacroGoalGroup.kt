/*
 * Groups the five macro entries (calories, carbs, protein, fiber, fat) so callers can check their
 * goals together.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

data class MacroGoalGroup(
    val calories: MacroGoal,
    val carbs: MacroGoal,
    val protein: MacroGoal,
    val fiber: MacroGoal,
    val fat: MacroGoal,
) {
    /**
     * True only if every goal is empty or exactly "0"; "0.0" or " " counts as a set goal.
     */
    fun macroGoalsNotSet() = (calories.goal.isEmpty() || calories.goal == "0") &&
            (carbs.goal.isEmpty() || carbs.goal == "0") &&
            (protein.goal.isEmpty() || protein.goal == "0") &&
            (fiber.goal.isEmpty() || fiber.goal == "0") &&
            (fat.goal.isEmpty() || fat.goal == "0")
}
